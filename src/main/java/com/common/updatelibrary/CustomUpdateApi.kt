/*
 * Retrofit endpoint that fetches AppConfig from a full URL given on each call.
 */
package com.common.updatelibrary

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface CustomUpdateApi {
    @GET
    suspend fun getConfig(
        @Url url: String
    ): Response<AppConfig>
}
