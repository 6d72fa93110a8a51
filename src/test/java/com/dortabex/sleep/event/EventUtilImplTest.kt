/*
 * Checks that an analytics action reaches the HiAnalytics SDK with its event name and a readable
 * option label. It does this by swapping the SDK's onEvent for a shadow that records each call.
 */
package com.dortabex.sleep.event

import android.os.Bundle
import com.huawei.hms.analytics.HiAnalyticsInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The events reported, as the shadow below sees them (the nap test reads them too). */
internal val events = mutableListOf<Pair<String, Bundle?>>()

@Implements(HiAnalyticsInstance::class)
class ShadowHiAnalyticsInstance {
    // Appends to the list instead of sending, so tests can read what would have been reported.
    @Implementation fun onEvent(eventId: String, params: Bundle?) { events += eventId to params }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHiAnalyticsInstance::class], instrumentedPackages = ["com.huawei.hms.analytics"])
class EventUtilImplTest {

    @Test
    fun anActionIsReportedWithItsOptionLabel() {
        // The list is shared with other tests, so it is cleared before this one runs.
        events.clear()
        EventUtilImpl().howToUseOptions(RuntimeEnvironment.getApplication(), 1)
        assertEquals("HowToUseOptions", events.single().first)
        assertEquals("allow background activity", events.single().second!!.getString("option"))
    }
}
