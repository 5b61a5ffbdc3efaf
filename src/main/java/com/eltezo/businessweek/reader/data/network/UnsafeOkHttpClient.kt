/*
 * The getter wires a delegating trust manager into a new TLS context and hands both to OkHttp.
 * Because it rebuilds everything on each read, settings added to one builder never reach another.
 */
package com.eltezo.businessweek.reader.data.network

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * OkHttp builder that checks server certificates and host names with the platform defaults. Each read of
 * unsafeOkHttpClient gives a fresh builder.
 */
object UnsafeOkHttpClient {

    val unsafeOkHttpClient: OkHttpClient.Builder
        get() {
            // Passing a null KeyStore loads the system's default trust anchors; first() throws
            // NoSuchElementException if the factory yields no X509 manager.
            val defaultTm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers.filterIsInstance<X509TrustManager>().first()
            val trustManager = @SuppressLint("CustomX509TrustManager") object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
                    defaultTm.checkClientTrusted(chain, authType)

                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
                    defaultTm.checkServerTrusted(chain, authType)

                override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTm.acceptedIssuers
            }
            val sslContext = SSLContext.getInstance("TLS")
            // Null key managers mean the client presents no certificate of its own.
            sslContext.init(null, arrayOf(trustManager), SecureRandom())
            // OkHttp needs the same trust manager that built the socket factory, so the two are
            // passed together.
            return OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, trustManager)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        }
}
