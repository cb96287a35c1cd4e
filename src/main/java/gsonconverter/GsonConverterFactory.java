/*
 * Gets a Gson TypeAdapter for the requested type and wraps it in a converter: b builds the
 * response-body converter and a builds the request-body one. The annotations and retrofit
 * arguments are not used.
 */
package gsonconverter;

import bg.g_2;
import bg.j0_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import gf.c0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends g_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final g_2<c0_2, ?> b(Type type, Annotation[] annotations, j0_2 retrofit) {
        TypeAdapter adapter = gson.d(new aa.a_2<>(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public final g_2 a(Type type) {
        TypeAdapter adapter = gson.d(new aa.a_2<>(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
