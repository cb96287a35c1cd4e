/*
 * Holds templates in a mutable map keyed by name. get returns null for unknown names, and resolve
 * turns that null into a MISSING_TEMPLATE parsing error.
 */
package app.template;

import collection.CompactMap;

import json.JsonParsingException;
import json.JsonTemplate;

import org.json.JSONObject;

public final class TemplateCache<T extends JsonTemplate<?>> implements TemplateProvider<T> {
    public final CompactMap map = new CompactMap();

    @Override
    public final T get(String str) {
        return (T) this.map.getOrDefault(str, null);
    }

    @Override
    public final T resolve(String str, JSONObject json) throws JsonParsingException {
        return (T) TemplateProviderKt.getTemplateOrThrow(this, str, json);
    }
}
