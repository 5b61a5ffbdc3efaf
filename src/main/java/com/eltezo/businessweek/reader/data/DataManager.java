/*
 * Single injected access point that hands presenters the application Context and the API service.
 * It keeps the Context and ApiClientImp passed to its constructor. It forwards getApi to the
 * client on every call, so callers get whatever the client returns.
 */
package com.eltezo.businessweek.reader.data;

import android.content.Context;

import com.eltezo.businessweek.reader.connect.ApiClientImp;
import com.eltezo.businessweek.reader.connect.ApiService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 所有需要的服务或数据都通过DataManager来调用
 * 例如从网络拉取，从数据库获取
 * 考虑到代码的灵活性，便于替换底层的实现，可通过接口的形式进行隔离
 * DataManager就是为上层的Presenter提供数据的一个中介
 */

@Singleton
public class DataManager implements DataManagerImp {

    private final ApiClientImp apiClient;
    private final Context context;

    @Inject
    public DataManager(Context mContext, ApiClientImp apiClient) {
        context = mContext;
        this.apiClient = apiClient;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ApiService getApi() {
        return apiClient.getApi();
    }
}
