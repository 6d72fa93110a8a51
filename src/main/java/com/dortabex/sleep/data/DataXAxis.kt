package com.dortabex.sleep.data

/**
 * 描述统计表格数据
 */
data class DataXAxis (
    val text: String,
    val index: Int
)
