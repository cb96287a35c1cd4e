/*
 * Parses a response body as JSON with the given TypeAdapter and closes the body in every case,
 * whether parsing succeeds or throws.
 */
package gsonconverter;

import bg.g_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.h_2;

import gf.c0_2;
import gf.t_2;

import java.io.IOException;
import java.nio.charset.Charset;

public final class GsonResponseBodyConverter<T> implements g_2 {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object o) throws IOException {
        c0_2 value = (c0_2) o;
        c0_2.a_2 reader = value.c;
        // The character reader is built once and cached on the body. Its charset comes from the
        // media type, and falls back to ve.a_2.b when there is no media type or it names no
        // charset.
        if (reader == null) {
            t_2 mediaType = value.c();
            Charset charset;
            if (mediaType == null) {
                charset = null;
            } else {
                charset = mediaType.a(ve.a_2.b);
            }
            if (charset == null) {
                charset = ve.a_2.b;
            }
            reader = new c0_2.a_2(value.d(), charset);
            value.c = reader;
        }

        ba.a_2 jsonReader = new ba.a_2(reader);
        jsonReader.d = false;
        try {
            T result = adapter.b(jsonReader);
            // Content left after the parsed value is rejected. A body such as two objects one
            // after another fails instead of returning only the first.
            if (jsonReader.d0() != ba.b_2.END_DOCUMENT) {
                throw new h_2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
