package com.dortabex.sleep.network

import com.dortabex.sleep.network.entity.EntityBaseRequest
import com.dortabex.sleep.network.entity.EntityConfigResponse
import com.dortabex.sleep.network.entity.EntitySourceResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The config server's two requests; ApiResponseAdapterFactory turns each answer, failures
 * included, into an ApiResponse.
 */
interface ApiService {
    /**
     * These paths are relative to the Retrofit base URL, so that URL has to end with a slash.
     */
    @POST("project/config")
    suspend fun getProjectConfig(@Body entityBaseRequest: EntityBaseRequest): ApiResponse<EntityConfigResponse>

    @POST("project/source")
    suspend fun getProjectSource(@Body entityBaseRequest: EntityBaseRequest): ApiResponse<EntitySourceResponse>
}
