/*
 * Starts and stops vendor push channels. turnOnPush picks one SDK by the lowercased device brand,
 * then enables and registers it there; registration results come back asynchronously through
 * callbacks that only write debug logs tagged with the app name. turnOffPush runs every vendor's
 * disable path in a fixed sequence without checking the brand. The class keeps no state of its
 * own; both methods work through the SDKs' singletons and static managers.
 */
package com.dortabex.sleep.push

import android.content.Context
import android.os.Build
import android.util.Log
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.PushClient
import com.vivo.push.ups.VUpsManager
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient
import com.dortabex.sleep.R

class PushUtilImpl : PushUtil {

    override fun turnOnPush(context: Context) {
        // Lowercasing lets "Xiaomi" and "xiaomi" hit the same branch. A brand not listed, e.g.
        // "samsung", matches nothing and no push is started.
        when (Build.BRAND.lowercase()) {
            "xiaomi", "redmi" -> {
                // Push is enabled before registering. The outcome is not returned here; it arrives
                // later in PushMessageReceiverXiaomi's callbacks.
                MiPushClient.enablePush(context)
                MiPushClient.registerPush(
                    context,
                    "YOUR_XIAOMI_APP_ID",
                    "YOUR_XIAOMI_APP_KEY"
                )
                // Routes the SDK's internal logging to Logcat at debug level. The tag given to
                // setTag is logged as a message, not used as the tag.
                Logger.setLogger(context, object : LoggerInterface {
                    override fun setTag(tag: String) {
                        Log.d(context.getString(R.string.app_name), tag)
                    }

                    override fun log(content: String) {
                        Log.d(context.getString(R.string.app_name), content)

                    }

                    override fun log(content: String, t: Throwable) {
                        Log.d(context.getString(R.string.app_name), content, t)
                    }
                })
            }
            "huawei" -> {
                HmsMessaging.getInstance(context).turnOnPush()
                // With auto-init on, HMS can request a token by itself, delivered to
                // PushServiceHuawei.onNewToken.
                HmsMessaging.getInstance(context).isAutoInitEnabled = true
            }
            "oppo" -> {
                // init runs before register as the Heytap SDK expects; the true flag turns on its
                // logging.
                HeytapPushManager.init(context, true)

                HeytapPushManager.register(
                    context,
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET",
                    object : ICallBackResultService {
                        // Only the register ID is logged. The remaining callbacks are empty, so
                        // unregister, push-time and status results are dropped.
                        override fun onRegister(responseCode: Int, registerID: String) {
                            Log.d(context.getString(R.string.app_name), "oppo push 注册成功 registerID = $registerID")
                        }

                        override fun onUnRegister(responseCode: Int) {

                        }

                        override fun onSetPushTime(responseCode: Int, pushTime: String) {

                        }

                        override fun onGetPushStatus(responseCode: Int, status: Int) {

                        }

                        override fun onGetNotificationStatus(responseCode: Int, status: Int) {

                        }

                    }
                )
            }
            "vivo" -> {
                // initialize is called before turnOnPush; the state code passed to the callback is
                // only logged.
                PushClient.getInstance(context).initialize()
                PushClient.getInstance(context).turnOnPush {  state ->
                    Log.d(context.getString(R.string.app_name), "开启通知成功:$state")
                }

                // The UPS interface is switched on too: returnCode 0 logs success, any other value
                // logs failure.
                VUpsManager.getInstance().turnOnPush(context) { result ->
                    if (result.returnCode == 0) {
                        Log.d(context.getString(R.string.app_name), "初始化成功")
                    } else {
                        Log.d(context.getString(R.string.app_name), "初始化失败")
                    }
                }
                // Token registration uses the same rule: returnCode 0 logs the token, anything
                // else logs only a failure line.
                VUpsManager.getInstance()
                    .registerToken(context, "YOUR_VIVO_APP_ID", "YOUR_VIVO_APP_KEY", "YOUR_VIVO_APP_SECRET") { result ->
                    result.apply {
                        if (result.returnCode == 0) {
                            Log.d(context.getString(R.string.app_name), "vivo 注册成功 token = ${result.token}")

                        }else{
                            Log.d(context.getString(R.string.app_name), "注册失败")
                        }
                    }
                }
            }

        }
    }

    /**
     * Every vendor SDK is switched off whatever the brand.
     */
    override fun turnOffPush(context: Context) {
        // Auto-init is cleared first so HMS does not fetch a fresh token on its own after push is
        // turned off.
        HmsMessaging.getInstance(context).isAutoInitEnabled = false
        HmsMessaging.getInstance(context).turnOffPush()
        // The vivo callback is empty, so the result of turning push off is ignored.
        PushClient.getInstance(context).turnOffPush { }
        HeytapPushManager.unRegister()
        // Xiaomi push is disabled first, then its registration is removed.
        MiPushClient.disablePush(context)
        MiPushClient.unregisterPush(context)
    }
}
