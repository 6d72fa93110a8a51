/*
 * Stand-in for dpToPx, which the sleep, nap and focus screens import from the TimeRangePicker library to
 * slide their back button; timerangepicker 1.0.0, the release the build uses, has no public dp helper.
 * Same result: dp times the display density.
 */
package nl.joery.timerangepicker.utils

import android.content.res.Resources

fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density
