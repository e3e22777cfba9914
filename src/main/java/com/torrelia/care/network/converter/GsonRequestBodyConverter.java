/*
 * Serializes a request object with Gson into UTF-8 JSON, passes that text through
 * AccountCodec.encode and sends the result as an application/json body.
 */
package com.torrelia.care.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.torrelia.care.viewer.utils.AccountCodec;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * The encoded text is labelled application/json with UTF-8, and RequestBody.create uses that
     * charset to turn it into bytes.
     */
    private static final MediaType CONTENT_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffers = new Buffer();
        // The writer buffers characters, so the flush below is what moves them into the okio
        // Buffer. Reading before the flush would give partial or empty JSON.
        Writer writers = new OutputStreamWriter(buffers.outputStream(), UTF8_CHARSET);
        JsonWriter jsonWriter = gson.newJsonWriter(writers);
        adapter.write(jsonWriter, value);
        jsonWriter.flush();
        String json = buffers.readUtf8();
        // 发送前对 JSON 进行编码
        return RequestBody.create(CONTENT_TYPE, AccountCodec.encode(json));
    }
}
