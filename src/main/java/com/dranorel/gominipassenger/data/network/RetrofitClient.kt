/*
 * Builds and caches one Retrofit instance over one OkHttp client. The client logs request headers
 * and passes every request through an interceptor that adds Accept, the device language and, when
 * a token is stored, a bearer Authorization header. The token is read from SharedPreferenceHelper
 * at request time, so logging in or out takes effect without rebuilding anything. The OkHttp
 * client is built once, while the Retrofit instance is rebuilt whenever the resolved base URL
 * changes.
 */
package com.dranorel.gominipassenger.data.network

import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.util.LogHelper
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private const val cacheSize = 104857600L //  100 M
    private const val TAG = "RetrofitClient"
    /**
     * Counted in seconds, and applied separately to the connect, read and write timeouts.
     */
    private const val REQUEST_TIMEOUT = 60
    private var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null


    fun getRetrofitClient(): Retrofit {
        if (okHttpClient == null) {
            initOkHttp()
        }
        // Recomputed on every call, so changing the host property redirects later calls.
        val baseUrl = hostUrl("https://api.transit.example/api/")
        // Rebuilt when the host setting has changed since the last build.
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)

                .client(okHttpClient!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        // At this point retrofit is non-null, because it was either already set or has just been
        // built.
        return retrofit!!
    }

    /**
     * Returns url with its scheme://host[:port] replaced by the System property "gomini.host"
     * (for example "http://127.0.0.1:8080") when that is set; otherwise url unchanged.
     */
    fun hostUrl(url: String): String {
        val host = System.getProperty("gomini.host") ?: return url
        return url.replaceFirst(Regex("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*"), host.trimEnd('/'))
    }

    private fun initOkHttp() {
        val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)

        val interceptor = HttpLoggingInterceptor()
        // Bodies carry passwords and tokens, so only headers are logged
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // The logging interceptor is added before the header interceptor, so it runs first. Its
        // request log therefore shows headers as the caller set them, without the Accept,
        // X-localization or Authorization headers added next.
        httpClient.addInterceptor(interceptor)

        try {

            httpClient.addInterceptor { chain ->
                val original = chain.request()


                //Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .addHeader("Accept", "application/json")

                // The language code is read per request, for example "en", so changing the device
                // locale applies to the next call.
                requestBuilder.addHeader("X-localization", Locale.getDefault().language)

                // getPreferenceHelper() is forced with !!, so a missing helper throws inside the
                // request. The Authorization header is added only when both the stored user data
                // and its token are non-null.
                if (SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData != null && SharedPreferenceHelper.getPreferenceHelper()!!
                        .coreUserData!!.token !=null) {
                    requestBuilder.addHeader(
                        "Authorization","Bearer "+SharedPreferenceHelper.getPreferenceHelper()!!
                            .coreUserData!!.token
                    )
                }

                val request = requestBuilder.build()
                try {
                    return@addInterceptor chain.proceed(request)
                } catch (e: Exception) {
                    LogHelper.error(TAG, "Error during network request: ${e.localizedMessage}")
                    // The exception is rethrown after logging, so the failure still reaches
                    // Retrofit and the subscriber's onError.
                    throw e
                }
            }

        } catch (e: Exception) {
            LogHelper.error(TAG, "isConnected failed ${e.localizedMessage}")
        }

        // The client is built only here, and getRetrofitClient reuses it for every later Retrofit
        // instance.
        okHttpClient = httpClient.build()
    }

    private fun isEndPointInExceptionList(endPoint: String): Boolean {
        return endPoint.contains("working-days")
    }
}
