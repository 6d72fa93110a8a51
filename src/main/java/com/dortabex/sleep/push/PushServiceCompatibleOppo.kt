/*
 * Subclasses the Heytap compatible data-message service; processMessage only delegates to the base
 * implementation, adding no handling.
 */
package com.dortabex.sleep.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class PushServiceCompatibleOppo : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)
    }
}
