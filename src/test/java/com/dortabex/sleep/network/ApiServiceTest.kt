/*
 * Tests RepConfig over the Retrofit service that ApiModule builds, aimed by the sleep.api.baseUrl
 * system property at a local ConfigServer. The server serves the JSON files in stubs/configserver.
 * It is a field, so JUnit's new instance per test gives each test its own server on a free port
 * (0). stop() shuts the server and clears the property.
 */
package com.dortabex.sleep.network

import com.dortabex.sleep.di.ApiModule
import com.dortabex.sleep.network.entity.EntityBaseRequest
import com.dortabex.sleep.repository.RepConfig
import configserver.ConfigServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** ApiService as ApiModule builds it, against the stand-in config server on 127.0.0.1. */
class ApiServiceTest {
    private val server = ConfigServer.start(0, Paths.get("stubs/configserver"))

    private fun repConfig(): RepConfig {
        System.setProperty("sleep.api.baseUrl", "http://127.0.0.1:${server.address.port}/")
        return RepConfig(ApiModule().provideRetrofitService())
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("sleep.api.baseUrl")
    }

    @Test
    fun bothRequestsAreAnsweredWithTheServersData() = runBlocking {
        val repConfig = repConfig()
        val config = repConfig.getProjectConfig(EntityBaseRequest())
        assertTrue(config is ApiResponse.OnSuccess && config.data.list.any { it.key == "updateInfo" })
        val source = repConfig.getProjectSource(EntityBaseRequest())
        assertTrue(source is ApiResponse.OnSuccess)
        // source_list is nullable, hence the safe-call size: the item with id "1" must carry three
        // sentences.
        val sentences = (source as ApiResponse.OnSuccess).data.list.first { it.id == "1" }.source_list
        assertEquals(3, sentences?.size)
    }

    @Test
    fun unreachableServerGivesFailureInsteadOfThrowing() = runBlocking {
        val repConfig = repConfig()
        // The server goes down after the service is built, so the request meets a closed port.
        server.stop(0)
        assertTrue(repConfig.getProjectConfig(EntityBaseRequest()) is ApiResponse.OnFailure)
    }
}
