/*
 * Writes a value as JSON through Gson into an in-memory buffer, using UTF-8, and returns it as a
 * body tagged with the JSON media type.
 */
package gsonconverter;

import bg.g_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import gf.t_2;
import gf.y_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import ne.k_2;

import tf.f_2;

public final class GsonRequestBodyConverter<T> implements g_2 {
    public static final t_2 MEDIA_TYPE = t_2.a_2.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public final Object a(Object value) throws IOException {
        tf.b_2 buffer = new tf.b_2();
        OutputStreamWriter writer = new OutputStreamWriter(new tf.c_2(buffer), UTF_8);
        ba.c_2 jsonWriter = gson.f(writer);
        adapter.c(jsonWriter, (T) value);
        // The JSON writer is closed before the buffer is read, so all text written through the
        // UTF-8 stream writer has reached the buffer.
        jsonWriter.close();
        // This snapshot of the buffer becomes the body content.
        f_2 fb = buffer.o();
        k_2.f(fb, "content");
        return new y_2(MEDIA_TYPE,fb);
    }
}
