/*
 * Stand-in for dpToPx of the TimeRangePicker library releases after 1.0.0 (the sleep, nap and focus
 * screens call it to slide their back button); the build uses timerangepicker 1.0.0, which has no
 * public dp helper. Same result: dp times the display density.
 */
package nl.joery.timerangepicker.utils

import android.content.res.Resources

fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density
