/*
 * Builds the ApiService that Dagger injects. It uses an OkHttp client with body-level logging plus
 * HttpHeaderInterceptor, Gson for JSON bodies, and ApiResponseAdapterFactory to adapt the
 * service's call return types.
 */
package com.dortabex.sleep.di

import com.dortabex.sleep.network.ApiResponseAdapterFactory
import com.dortabex.sleep.network.ApiService
import com.dortabex.sleep.network.HttpHeaderInterceptor

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {
    @Provides
    fun provideRetrofitService(): ApiService {
        // Application interceptors run in the order they are added, so the logger sees each
        // request before HttpHeaderInterceptor runs, and any headers that interceptor adds are not
        // logged.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(HttpHeaderInterceptor())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("sleep.api.baseUrl", "https://api.sleepapp.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiResponseAdapterFactory())
            .build()
        // The provider is unscoped, so each injection builds a new client and Retrofit instance.
        return retrofit.create(ApiService::class.java)
    }
}
