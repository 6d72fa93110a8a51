package com.dortabex.sleep.utils

import com.tencent.mmkv.MMKV

/**
 * The older version's preferences, read from the MMKV store under the keys the current version
 * writes.
 */
class CustomSharedPreferences private constructor() {

    fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean =
        MMKV.defaultMMKV().decodeBool(key, defaultValue)

    fun getIntValue(key: String, defaultValue: Int): Int = MMKV.defaultMMKV().decodeInt(key, defaultValue)

    companion object {
        // Holds no state of its own; every read goes straight to the default MMKV store, so one
        // shared instance is enough.
        private val instance = CustomSharedPreferences()

        fun getInstance() = instance
    }
}
