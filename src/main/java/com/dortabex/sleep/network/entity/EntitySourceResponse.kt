package com.dortabex.sleep.network.entity

/**
 * The project sources, each an id and its entries; id "1" holds the daily sentences.
 */
data class EntitySourceResponse(val list: List<Item>) {
    /**
     * source_list may be null, so an id can come without entries.
     */
    data class Item(val id: String, val source_list: List<EntitySource>?)
}
