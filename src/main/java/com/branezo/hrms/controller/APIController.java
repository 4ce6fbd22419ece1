package com.branezo.hrms.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.branezo.hrms.constants.APIConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client: every entry of the headers bundle goes with each request, and the
 * replies are delivered on the main thread.
 */
public class APIController {

    /**
     * A new client is built on each call. The lambda keeps the bundle itself, so entries changed
     * later still go out with each request.
     */
    public Retrofit getClient(String baseUrl, final Bundle headers, HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);
        // the token and the password stay out of the log
        loggingInterceptor.redactHeader(APIConstants.USER_AUTH);
        loggingInterceptor.redactHeader(APIConstants.PASSWORD);

        // The header interceptor is added before the logger, so the logged request already carries
        // these headers.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Every value must be a String. getString gives null for any other type, and
                    // OkHttp rejects a null header value.
                    for (String key : headers.keySet()) {
                        // header() replaces a header of the same name already on the request.
                        request.header(key, headers.getString(key));
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(loggingInterceptor)
                .build();

        // Retrofit callbacks are posted here, so they may touch views directly.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
