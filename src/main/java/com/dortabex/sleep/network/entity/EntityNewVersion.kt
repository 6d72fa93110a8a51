package com.dortabex.sleep.network.entity

/**
 * The newest published version, read from the config's "updateInfo" value.
 */
data class EntityNewVersion(
    val newVersionCode: Int,
    val newVersionName: String,
    val featuresChinese: String,
    val featuresEnglish: String
)
