/*
 * Looks up JSON templates by name, with a variant that throws when the name is absent.
 */
package app.template;

import json.JsonParsingException;
import json.JsonTemplate;

import org.json.JSONObject;

public interface TemplateProvider<T extends JsonTemplate<?>> {
    T get(String str);

    T resolve(String str, JSONObject json) throws JsonParsingException;
}
