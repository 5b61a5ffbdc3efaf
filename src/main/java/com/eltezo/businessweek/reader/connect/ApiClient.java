/*
 * Gives injected callers one ApiService through the ApiClientImp getter. All setup happens in the
 * constructor, so the service is ready once the client exists, and getApi returns that same object
 * on every call.
 */
package com.eltezo.businessweek.reader.connect;

import com.eltezo.businessweek.reader.BuildConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService once on BuildConfig.API_URL. Gson converts the bodies and the RxJava2
 * adapter lets the endpoints return Observables.
 */
@Singleton
public class ApiClient implements ApiClientImp {

    private final ApiService apiService;

    @Inject
    public ApiClient() {
        // A plain OkHttp client with the library's default timeouts and no interceptors carries
        // every request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.API_URL)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    @Override
    public ApiService getApi() {
        return apiService;
    }
}
