/*
 * Binds app-wide objects: the injected ApiClient and DataManager are handed back under the
 * ApiClientImp and DataManagerImp types, and the bound MyApplication is exposed as a Context.
 */
package com.eltezo.businessweek.reader.di.module;

import android.content.Context;

import com.eltezo.businessweek.reader.connect.ApiClient;
import com.eltezo.businessweek.reader.connect.ApiClientImp;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.DataManagerImp;
import com.eltezo.businessweek.reader.other.MyApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Singleton scope means every consumer of ApiClientImp in this component shares one instance.
     */
    @Provides
    @Singleton
    ApiClientImp provideApiClient(ApiClient apiClient) {
        return apiClient;
    }


    @Provides
    @Singleton
    DataManagerImp provideDataManager(DataManager dataManager) {
        return dataManager;
    }

    @Provides
    @Singleton
    Context provideContext(MyApplication application) {
        return application;
    }
}
