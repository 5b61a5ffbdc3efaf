/*
 * Fetches a podcast album for the given parameters and reports the outcome through an ApiCallback.
 * The IUser service is looked up in the shared ApiInterface.mApiMap, keyed by its interface class.
 * On first use it is built with Retrofit, using Gson conversion and RxJava 2 call adapters. The
 * request itself runs on the IO scheduler.
 */
package com.eltezo.businessweek.reader.data.network

import com.eltezo.businessweek.reader.connect.api.ApiInterface
import com.eltezo.businessweek.reader.connect.api.IUser
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiPodcastAlbum {
    fun call(params: HashMap<String, String>, callback: ApiCallback) {
        Logger.e("dana ApiPodcastAlbum get params=$params")
        // Reuse the cached IUser service, or build and cache a new one
        val api: IUser = if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
            ApiInterface.mApiMap[IUser::class.java] as IUser
        } else {
            // This branch runs only when the map has no IUser entry yet, so the client is built at
            // most once per cached entry.
            Retrofit.Builder()
                    .baseUrl("https://club.magazine.example/api/")
                    .client(OkHttpClient.Builder().build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IUser::class.java)!!
                    .also { ApiInterface.mApiMap[IUser::class.java] = it }
        }
        // The result or the error is handed to the callback on the main thread.
        api.getPodcastAlbum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { callback.onApiRequestSuccess(it) }, onError = { callback.onApiRequestFailure(it) })
    }
}
