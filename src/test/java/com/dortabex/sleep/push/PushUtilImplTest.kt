/*
 * Checks which vendor push SDK PushUtilImpl calls for each device brand. Robolectric shadows
 * replace the four SDK entry points, and instrumentedPackages makes Robolectric instrument those
 * packages; without that the shadows would not apply. Every shadowed call appends its SDK's tag to
 * the file-level calls list. A register and an unregister add the same tag, so the list records
 * which SDKs were reached and in what order, not the direction.
 */
package com.dortabex.sleep.push

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild

/** The SDKs switched on or off, as the shadows below see them. */
private val calls = mutableListOf<String>()

@Implements(MiPushClient::class)
class ShadowMiPushClient {
    // Static SDK methods must be shadowed by static methods, which Kotlin gives only through a
    // companion object with @JvmStatic.
    companion object {
        @JvmStatic @Implementation fun registerPush(context: Context, appId: String, appKey: String) { calls += "xiaomi" }
        @JvmStatic @Implementation fun unregisterPush(context: Context) { calls += "xiaomi" }
    }
}

@Implements(HmsMessaging::class)
class ShadowHmsMessaging {
    @Implementation fun turnOnPush() { calls += "huawei" }
    @Implementation fun turnOffPush() { calls += "huawei" }
}

@Implements(HeytapPushManager::class)
class ShadowHeytapPushManager {
    companion object {
        @JvmStatic @Implementation
        fun register(context: Context, appKey: String, appSecret: String, callBack: ICallBackResultService) { calls += "oppo" }
        @JvmStatic @Implementation fun unRegister() { calls += "oppo" }
    }
}

@Implements(PushClient::class)
class ShadowPushClient {
    @Implementation fun turnOnPush(listener: IPushActionListener) { calls += "vivo" }
    @Implementation fun turnOffPush(listener: IPushActionListener) { calls += "vivo" }
}

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMiPushClient::class, ShadowHmsMessaging::class, ShadowHeytapPushManager::class, ShadowPushClient::class],
    instrumentedPackages = ["com.xiaomi.mipush.sdk", "com.huawei.hms.push", "com.heytap.msp.push", "com.vivo.push"]
)
class PushUtilImplTest {

    @Test
    fun pushIsTurnedOnThroughTheBrandsSdk_andOffThroughEverySdk() {
        val app = RuntimeEnvironment.getApplication()
        // Redmi must reach the xiaomi SDK just as Xiaomi does. A brand not listed, such as
        // samsung, must reach none, which listOfNotNull turns into an empty expected list.
        for ((brand, sdk) in listOf("Xiaomi" to "xiaomi", "Redmi" to "xiaomi", "HUAWEI" to "huawei",
            "OPPO" to "oppo", "vivo" to "vivo", "samsung" to null)) {
            // calls is shared by every shadow and kept between loop passes, so it is emptied
            // before each brand.
            calls.clear()
            ShadowBuild.setBrand(brand)
            PushUtilImpl().turnOnPush(app)
            assertEquals(brand, listOfNotNull(sdk), calls)
        }
        calls.clear()
        PushUtilImpl().turnOffPush(app)
        assertEquals(listOf("huawei", "vivo", "oppo", "xiaomi"), calls)
    }
}
