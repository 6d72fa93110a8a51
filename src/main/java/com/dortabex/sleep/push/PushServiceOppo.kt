/*
 * Subclasses the Heytap data-message callback service; each incoming DataMessage goes straight to
 * the base implementation unchanged.
 */
package com.dortabex.sleep.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

class PushServiceOppo : DataMessageCallbackService() {
    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)
    }
}
