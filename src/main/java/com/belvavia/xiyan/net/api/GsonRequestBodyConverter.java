/*
 * Converts a Retrofit response body into T in two passes over the same text. It first reads the
 * whole body, parses it as AllBean, and checks the code. For any code other than 200 or 0, it
 * serializes the AllBean back to JSON, so T is built only from fields that AllBean keeps. It then
 * reads the text with the type's adapter.
 */
package com.belvavia.xiyan.net.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.belvavia.xiyan.bean.AllBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapte;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapte) {
        this.gson = gson;
        this.adapte = adapte;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String result = value.string();
        // An empty body makes fromJson return null, so getCode then throws NullPointerException.
        // Text that is not JSON throws a Gson parse exception before any adapter runs.
        AllBean jsonDataModel = gson.fromJson(result, AllBean.class);
        int code = jsonDataModel.getCode();
        if (code == 200 || code == 0) {
        } else {
            value.close();
            result = gson.toJson(jsonDataModel);
        }

        MediaType mediaType = value.contentType();
        // The text is re-encoded with the response's declared charset, or UTF-8 when there is
        // none, so the reader decodes it the same way value.string() did.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(result.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapte.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
