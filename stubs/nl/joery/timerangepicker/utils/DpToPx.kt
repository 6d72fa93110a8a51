/*
 * Stand-in for dpToPx of the TimeRangePicker library, public in its sources after 1.0.0 but in no
 * release (the sleep, nap and focus screens call it to slide their back button); the only release,
 * timerangepicker 1.0.0, which the build uses, has no public dp helper. Same result: dp times the
 * display density.
 */
package nl.joery.timerangepicker.utils

import android.content.res.Resources

fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density
