/*
 * Lets ApiService methods declare ApiResponse as their result type. get accepts only a Call whose
 * type argument is ApiResponse<X>, and tells Retrofit to convert the body as X. Each real call is
 * wrapped in ApiResponseCall, which turns HTTP errors, empty bodies and transport exceptions into
 * a successful Retrofit response holding OnFailure, and a good body into OnSuccess. Cancelling,
 * cloning and request details pass straight to the wrapped call.
 */
package com.dortabex.sleep.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts `suspend fun x(): ApiResponse<T>`: Retrofit asks for a `Call<ApiResponse<T>>`, which
 * wraps the real call and always completes with an ApiResponse, so the suspend call never throws.
 */
class ApiResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapters, for example for a Call<String> or
        // for an ApiResponse with no type argument.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        // For Call<ApiResponse<EntityConfigResponse>>, the body type handed on is
        // EntityConfigResponse.
        return ApiResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
    }

    private class ApiResponseCallAdapter<T>(private val dataType: Type) :
        CallAdapter<T, Call<ApiResponse<T>>> {
        override fun responseType(): Type = dataType

        override fun adapt(call: Call<T>): Call<ApiResponse<T>> = ApiResponseCall(call)
    }

    private class ApiResponseCall<T>(private val delegate: Call<T>) : Call<ApiResponse<T>> {
        override fun enqueue(callback: Callback<ApiResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Even an HTTP error arrives as a successful Response, so the caller reads the
                    // outcome from the ApiResponse inside it.
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.OnFailure(t)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<T>> {
            val apiResponse = try {
                toApiResponse(delegate.execute())
            } catch (e: Exception) {
                // Only Exception is caught, so errors such as OutOfMemoryError still escape
                // execute, whereas onFailure in enqueue receives any Throwable.
                ApiResponse.OnFailure(e)
            }
            return Response.success(apiResponse)
        }

        private fun toApiResponse(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            // A 2xx reply with no body, such as a 204, also becomes a failure wrapped in
            // HttpException.
            return if (response.isSuccessful && body != null) {
                ApiResponse.OnSuccess(body)
            } else {
                ApiResponse.OnFailure(HttpException(response))
            }
        }

        override fun clone(): Call<ApiResponse<T>> = ApiResponseCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
