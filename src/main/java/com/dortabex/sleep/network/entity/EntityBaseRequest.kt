package com.dortabex.sleep.network.entity

import com.dortabex.sleep.BuildConfig

/**
 * The body of every config server request: which app and channel asks.
 */
data class EntityBaseRequest(
    val packageName: String = BuildConfig.APPLICATION_ID,
    val channel: String = BuildConfig.FLAVOR
)
