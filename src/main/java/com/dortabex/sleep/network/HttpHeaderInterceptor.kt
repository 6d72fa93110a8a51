/*
 * Rebuilds each outgoing request before passing it down the chain; header() replaces any earlier
 * Content-Type or Accept value instead of adding a duplicate.
 */
package com.dortabex.sleep.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the JSON headers every ApiService request carries.
 */
class HttpHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
