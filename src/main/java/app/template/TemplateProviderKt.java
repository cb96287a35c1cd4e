/*
 * Holds the resolve logic shared by template providers: it returns the provider's template for a
 * name, or raises a parsing error when there is none.
 */
package app.template;

import androidx.activity.r_2;

import json.JsonParsingException;
import json.JsonTemplate;
import json.ParsingReason;

import org.json.JSONObject;

import source.JsonObjectSource;

import util.JsonSummaries;

public final class TemplateProviderKt {
    public static JsonTemplate getTemplateOrThrow(TemplateProvider templateProvider, String str, JSONObject json) throws JsonParsingException {
        JsonTemplate template = templateProvider.get(str);
        if (template != null) {
            return template;
        }
        // A missing name becomes a MISSING_TEMPLATE error that carries the JSON object being
        // parsed and its summary.
        throw new JsonParsingException(ParsingReason.MISSING_TEMPLATE, r_2.a("Template '", str, "' is missing!"), null, new JsonObjectSource(json), JsonSummaries.summarize(json), 4);
    }
}
