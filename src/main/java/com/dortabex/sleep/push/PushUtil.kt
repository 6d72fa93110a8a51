package com.dortabex.sleep.push

import android.content.Context

/**
 * Switches vendor push on or off for the current device.
 */
interface PushUtil {
    /**
     * 按设备品牌打开推送
     * @param context
     */
    fun turnOnPush(context: Context)

    /**
     * 关闭推送
     * @param context
     */
    fun turnOffPush(context: Context)
}
