/*
 * Builds Retrofit proxies for service interfaces, each with a client from UnsafeOkHttpClient, the
 * RxJava2 call adapter and the Gson converter. Proxies for the portal base URL are cached in
 * mApiMap by interface class. Both createApiCall overloads use that cache, and ApiUle,
 * ApiUserBindDevice and ApiUserLastUsed read and fill the same map directly. The other builders
 * make a new proxy on every call against their own fixed host. clear() empties the cache so the
 * next portal request builds afresh.
 */
package com.eltezo.businessweek.reader.connect.api

import com.eltezo.businessweek.reader.data.network.UnsafeOkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiInterface {

    // 用Map儲存各種需求物件
    val mApiMap = HashMap<Class<*>, Any>()

    fun <T> createApiCall(objectInterface: Class<T>): T {

        if (mApiMap.containsKey(objectInterface)) {
            return mApiMap[objectInterface] as T
        } else {
            // On a miss the proxy is built once and stored, so later one-argument calls return
            // that same instance until clear().
            val retrofitCall = Retrofit.Builder()
                .baseUrl("https://portal.news-reader.example/api/")
                .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(objectInterface)
            mApiMap.put(objectInterface, retrofitCall as Any)
            return retrofitCall as T
        }
    }

    /**
     * A Kotlin call that passes only the class resolves to the overload above, so this one is
     * reached with url given. It always builds a new proxy, even on a cache hit. Example: a null
     * or empty url uses the portal base and replaces the cached entry, while any other url returns
     * a proxy that is not cached.
     */
    fun <T> createApiCall(objectInterface: Class<T>, url: String? = null): T {
        val baseUrl = if (url.isNullOrEmpty()) "https://portal.news-reader.example/api/" else url

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(objectInterface)

        // Only the default base URL is cached, which the single-argument call returns.
        if (url.isNullOrEmpty()) mApiMap.put(objectInterface, retrofit as Any)
        return retrofit as T
    }

    @JvmStatic
    fun <T> createRedPointApiCall(objectInterface: Class<T>): T {
        val baseUrl = "https://notice.news-reader.example/"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(objectInterface)!!
    }
    @JvmStatic
    fun <T> updateArticleApiCall(objectInterface: Class<T>): T {
        val baseUrl = "https://content.news-reader.example/api/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(objectInterface)
    }

    @JvmStatic
    fun <T> genShortUrlApiCall(objectInterface: Class<T>): T {
        val baseUrl = "https://short.link-service.example/"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(objectInterface)
    }

    /**
     * Proxies already handed out keep working; only later lookups rebuild.
     */
    @JvmStatic
    fun clear() {
        mApiMap.clear()
    }
}
