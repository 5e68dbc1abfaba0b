/*
 * Retrofit converter factory that makes a Gson TypeAdapter for each requested response type and
 * hands it, with one shared Gson, to GsonRequestBodyConverter to read the body. Only
 * responseBodyConverter is overridden, so request bodies are left to the other factories.
 */
package com.belvavia.xiyan.net.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every response body through GsonRequestBodyConverter.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    /**
     * Built once per factory and reused for every adapter lookup.
     */
    private final Gson gson = new Gson();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
