package com.dortabex.sleep.network.entity

/**
 * The project config: key and value pairs; the value of "updateInfo" is an EntityNewVersion as
 * JSON text.
 */
data class EntityConfigResponse(val list: List<Item>) {
    /**
     * Values are always text. Structured values must be parsed a second time.
     */
    data class Item(val key: String, val value: String)
}
