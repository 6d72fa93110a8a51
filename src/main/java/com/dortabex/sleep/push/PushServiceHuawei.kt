/*
 * Receives new HMS push tokens, keeps the base handling, and writes each non-null token to the
 * debug log.
 */
package com.dortabex.sleep.push

import android.os.Bundle
import android.util.Log
import com.huawei.hms.push.HmsMessageService

class PushServiceHuawei: HmsMessageService() {
    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        if (token != null) {
            Log.d("呼噜猫舍", "Huawei push 注册成功 token = $token")

        }
    }
}
