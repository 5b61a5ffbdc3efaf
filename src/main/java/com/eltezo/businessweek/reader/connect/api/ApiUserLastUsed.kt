/*
 * Sends the userLastUsed request through IUser with one string argument and only logs the reply;
 * nothing is returned to the caller. The IUser proxy is reused from ApiInterface.mApiMap, or built
 * with the portal settings and stored there. The request is enqueued, so call() returns before any
 * result arrives.
 */
package com.eltezo.businessweek.reader.connect.api

import android.util.Log
import com.eltezo.businessweek.reader.data.model.api.ApiResultGson
import com.eltezo.businessweek.reader.data.network.UnsafeOkHttpClient
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiUserLastUsed {

    fun call(params: String) {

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
        // params goes through unchanged, and exactly one of the two callbacks below fires for this
        // request.
        apiCallIUser.userLastUsed(params).enqueue(object : Callback<ApiResultGson> {
            override fun onResponse(call: Call<ApiResultGson>?, response: Response<ApiResultGson>) {

                // Any HTTP reply lands in onResponse; only codes 200..299 count as successful
                // here.
                if (response.isSuccessful) {
                    Log.d("ApiUserLastUsed " + "response code", response.code().toString())
                    Log.d("ApiUserLastUsed " + "body", response.body().toString())
                    // body() may be null, so each field read uses a safe call and logs "null"
                    // rather than throwing.
                    Log.d("ApiUserLastUsed " + "jDate", response.body()?.jDate.toString())
                    Log.d("ApiUserLastUsed " + "errorCode", response.body()?.errorCode.toString())
                    Log.d("ApiUserLastUsed " + "errorMsg", response.body()?.errorMsg.toString())
                } else {
                    Log.e("ApiUserLastUsed", "response is not Successful")
                    Log.e("ApiUserLastUsed " + "error", response.raw().toString())
                    try {
                        // A null error body turns into the text "null"; a read failure is printed
                        // and otherwise ignored.
                        val errorResponse = response.errorBody()?.string().toString().trim()
                        Log.e("ApiUserLastUsed" + " result", errorResponse)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Called when no usable response was obtained, such as a network or parsing failure; a
            // null throwable logs as "null".
            override fun onFailure(call: Call<ApiResultGson>?, t: Throwable?) {
                Log.e("ApiUserLastUsed fail", t.toString())
            }
        })
    }
}
