/*
 * Fetches the app project's configuration and resource data from the network service. Each result
 * comes back as an ApiResponse wrapping its response entity. Both methods take the same base
 * request and run the service call on the IO dispatcher, so callers can invoke them from any
 * coroutine context.
 */
package com.dortabex.sleep.repository

import com.dortabex.sleep.network.ApiResponse
import com.dortabex.sleep.network.ApiService
import com.dortabex.sleep.network.entity.EntityBaseRequest
import com.dortabex.sleep.network.entity.EntityConfigResponse
import com.dortabex.sleep.network.entity.EntitySourceResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepConfig @Inject constructor(
    private val apiService: ApiService,
) {
    /**
     * 获取app工程配置信息
     */
    suspend fun getProjectConfig(entityBaseRequest: EntityBaseRequest): ApiResponse<EntityConfigResponse> {
        return withContext(Dispatchers.IO) {
            apiService.getProjectConfig(entityBaseRequest = entityBaseRequest)
        }
    }

    /**
     * 获取app工程资源信息
     */
    suspend fun getProjectSource(entityBaseRequest: EntityBaseRequest): ApiResponse<EntitySourceResponse> {
        return withContext(Dispatchers.IO) {
            apiService.getProjectSource(entityBaseRequest = entityBaseRequest)
        }
    }
}
