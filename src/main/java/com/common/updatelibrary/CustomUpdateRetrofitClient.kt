/*
 * Builds one Retrofit client for the update API on first use and exposes a CustomUpdateApi service
 * created from it.
 */
package com.common.updatelibrary

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CustomUpdateRetrofitClient {

    private const val BASE_URL = "https://update-api.example/"

    // 建立 Retrofit 實例 (使用 lazy 懶加載，這樣資源只會在需要時才建立)
    private val retrofit: Retrofit by lazy {
        // Lenient parsing lets Gson accept JSON that strict mode would reject.
        val gson = GsonBuilder().setLenient().create()
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    // 對外提供 Service 實例
    val appUpdateService: CustomUpdateApi by lazy {
        retrofit.create(CustomUpdateApi::class.java)
    }

}
