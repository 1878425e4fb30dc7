/*
 * Retrofit converter factory that obtains a Gson TypeAdapter for each requested type and wraps it
 * in this package's own converters, ignoring annotations. Responses therefore pass through
 * GsonResponseBodyConverter, which checks and decrypts the signed envelope before parsing, and
 * request bodies are written as JSON by GsonRequestBodyConverter. RetrofitClient registers it
 * through create().
 */
package com.brisaria.sharecable.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class GsonConverterFactory extends Converter.Factory {
    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is rejected at once rather than when the first call is converted.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

}
