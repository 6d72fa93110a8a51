/*
 * Hooks into the Xiaomi push SDK's receiver callbacks. Every override here only forwards to the
 * superclass, so pass-through, notification and command events get the SDK's default handling
 * unchanged.
 */
package com.dortabex.sleep.push

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class PushMessageReceiverXiaomi : PushMessageReceiver() {
    /**
     * 透传消息
     */
    override fun onReceivePassThroughMessage(p0: Context?, p1: MiPushMessage?) {
        super.onReceivePassThroughMessage(p0, p1)
    }

    /**
     * 通知消息点击
     */
    override fun onNotificationMessageClicked(p0: Context?, p1: MiPushMessage?) {
        super.onNotificationMessageClicked(p0, p1)
    }

    /**
     * 接收到通知
     */
    override fun onNotificationMessageArrived(p0: Context?, p1: MiPushMessage?) {
        super.onNotificationMessageArrived(p0, p1)
    }

    override fun onCommandResult(p0: Context?, p1: MiPushCommandMessage?) {
        super.onCommandResult(p0, p1)
    }

    /**
     * The result of MiPushClient.registerPush in PushUtilImpl arrives here; the reg ID is neither
     * read nor stored.
     */
    override fun onReceiveRegisterResult(p0: Context?, p1: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(p0, p1)
    }
}
