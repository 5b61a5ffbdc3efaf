/*
 * Dagger factory that builds DataManager from a Context provider and an ApiClientImp provider.
 * create only stores the providers. Each get call asks both providers for a value and passes them
 * to newInstance, which calls the injected constructor.
 */
package com.eltezo.businessweek.reader.data;

import android.content.Context;

import com.eltezo.businessweek.reader.connect.ApiClientImp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiClientImp> apiClientProvider;

    public DataManager_Factory(
            Provider<Context> contextProvider, Provider<ApiClientImp> apiClientProvider) {

        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public DataManager get() {
        // Constructs a new DataManager on every call, so any single-instance behaviour has to come
        // from the caller's scoping, not from this factory.
        return newInstance(contextProvider.get(), apiClientProvider.get());
    }

    public static DataManager_Factory create(
            Provider<Context> contextProvider, Provider<ApiClientImp> apiClientProvider) {
        return new DataManager_Factory(contextProvider, apiClientProvider);
    }

    public static DataManager newInstance(Context context, ApiClientImp apiClient) {
        return new DataManager(context, apiClient);
    }
}
