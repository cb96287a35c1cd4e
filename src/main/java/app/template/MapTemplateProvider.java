/*
 * Serves templates from a map given at construction, with no caching and no fallback. get returns
 * whatever the map holds for the name, and resolve reports a parsing error when that is null.
 */
package app.template;

import collection.CompactMap;

import java.util.Map;

import json.JsonParsingException;
import json.JsonTemplate;

import org.json.JSONObject;

public final class MapTemplateProvider implements TemplateProvider<JsonTemplate<?>> {
    public final Map<String, JsonTemplate<?>> map;

    public MapTemplateProvider(CompactMap templates) {
        this.map = templates;
    }

    @Override
    public final JsonTemplate<?> get(String str) {
        return this.map.get(str);
    }

    @Override
    public final JsonTemplate<?> resolve(String str, JSONObject json) throws JsonParsingException {
        return TemplateProviderKt.getTemplateOrThrow(this, str, json);
    }
}
