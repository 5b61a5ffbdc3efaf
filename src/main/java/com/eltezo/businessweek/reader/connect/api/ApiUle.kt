/*
 * Sends a data-collection request through IUser.uleDataCollection on an IO thread and only logs
 * the result; stringToHashMap turns a query string into the params map that call takes. The IUser
 * proxy comes from ApiInterface.mApiMap, or is built with the same settings as createApiCall and
 * stored there for later callers.
 */
package com.eltezo.businessweek.reader.connect.api

import com.eltezo.businessweek.reader.data.network.UnsafeOkHttpClient
import com.orhanobut.logger.Logger
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiUle {

    fun call(url: String, params: HashMap<String, String>) {
        // Same cache lookup as ApiInterface.createApiCall, so whichever side builds the proxy
        // first, the other reuses it.
        val apiCallIUser = if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
            ApiInterface.mApiMap[IUser::class.java] as IUser
        } else {
            val retrofit = Retrofit.Builder()
                    .baseUrl("https://portal.news-reader.example/api/")
                    .client(UnsafeOkHttpClient.unsafeOkHttpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(IUser::class.java)
            ApiInterface.mApiMap.put(IUser::class.java, retrofit as Any)
            retrofit as IUser
        }
        // retry(3) resubscribes after up to three errors, so at most four attempts are made. A
        // non-2xx reply arrives in onNext as a Response and is logged, not retried.
        val observable =  apiCallIUser.uleDataCollection(url,params)
                .subscribeOn(Schedulers.io()) // "work" on io thread
                .observeOn(Schedulers.io()) // "listen" on io thread
                .retry(3)

        observable.subscribeBy(
            onNext = {

                println("ApiUle onNext" +Thread.currentThread().name)
                if (it.isSuccessful) {
                    Logger.d("ApiUle response code:" + it.code() )
                } else {
                    Logger.e("ApiUle " + "response is not Successful")
                    Logger.e("ApiUle error" + it.raw())
                    try {
                        // A missing error body becomes the text "null". Reading the body can throw
                        // IOException, which is only printed.
                        val errorResponse = it.errorBody()?.string().toString().trim()
                        Logger.e("ApiUle " + "result:" + errorResponse)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            },

            onError = {
                error -> Logger.e("ApiUle fail"+ ":"+ error )
            },

            onComplete = {
        }
        )
    }


    /**
     * Splits on & and then on =, keeping only pieces with exactly one =, with no decoding; a later
     * duplicate key overwrites an earlier one. Example: "a=1&b=&c=2=3&d" gives {a=1, b=}, and an
     * empty string gives an empty map.
     */
    fun stringToHashMap(queryString: String): HashMap<String, String>{
        val arrItems = queryString.split("&")
        val hashMap = hashMapOf<String, String>()
        arrItems.forEach { items ->
            val pair = items.split("=")
            if(pair.size == 2){
                hashMap[pair[0]] = pair[1]
            }
        }
        return hashMap
    }

}
