/*
 * Reads a whole response body as text, decodes it with AccountCodec.decode and parses the result
 * with the Gson adapter for the call's type.
 */
package com.torrelia.care.network.converter;

import com.google.gson.TypeAdapter;
import com.torrelia.care.viewer.utils.AccountCodec;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;

    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }


    /**
     * body.string() loads the full body into memory and closes it.
     */
    public T fromResponseBody(ResponseBody body) throws IOException {
        // 解析前先对响应内容进行解码
        String json = AccountCodec.decode(body.string());
        return adapter.fromJson(json);
    }
}
