/*
 * Reads templates through a cache first. On a miss it asks a second provider and stores any
 * non-null result, so later lookups of that name skip the fallback.
 */
package app.template;

import json.JsonParsingException;
import json.JsonTemplate;

import org.json.JSONObject;

public final class FallbackTemplateProvider<T extends JsonTemplate<?>> implements TemplateProvider<T> {
    public final TemplateCache<T> cache;
    public final TemplateProvider<? extends T> fallback;

    public FallbackTemplateProvider(TemplateCache templateCache, com.google.android.gms.internal.ads.b_2 fallbackProvider) {
        this.cache = templateCache;
        this.fallback = fallbackProvider;
    }

    @Override
    public final T get(String str) {
        JsonTemplate template = (JsonTemplate) this.cache.map.getOrDefault(str, null);
        // Null results from the fallback are not stored, so a name that stays missing is requested
        // from the fallback again on every call.
        if (template == null && (template = this.fallback.get(str)) != null) {
            this.cache.map.put(str, template);
        }
        return (T) template;
    }

    @Override
    public final T resolve(String str, JSONObject json) throws JsonParsingException {
        return (T) TemplateProviderKt.getTemplateOrThrow(this, str, json);
    }
}
