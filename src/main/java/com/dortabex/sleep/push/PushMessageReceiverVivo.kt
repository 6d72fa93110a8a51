/*
 * Subclasses the vivo SDK push receiver without overriding anything, so base behaviour applies.
 */
package com.dortabex.sleep.push

import com.vivo.push.sdk.OpenClientPushMessageReceiver

class PushMessageReceiverVivo : OpenClientPushMessageReceiver() {
}
