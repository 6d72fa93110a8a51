package com.dortabex.sleep.network.entity

/**
 * One source entry; for the daily sentences, name is the sentence and intro its author.
 */
data class EntitySource(val name: String?, val intro: String?)
