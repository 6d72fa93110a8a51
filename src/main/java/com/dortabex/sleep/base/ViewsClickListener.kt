/*
 * Every overload funnels into the array form, which gives each view the same listener, and an
 * empty array changes nothing. The Context parameters are not used. The vararg forms carry a
 * separate JVM name because a vararg of View compiles to the same array signature as the array
 * overloads.
 */
package com.dortabex.sleep.base

import android.content.Context
import android.view.View

/**
 * Sets one click listener on every view given.
 */
fun setViewsClickListener(views: Array<out View>, listener: View.OnClickListener) {
    views.forEach { it.setOnClickListener(listener) }
}

fun setViewsClickListener(context: Context, views: Array<out View>, clickListener: View.OnClickListener) {
    setViewsClickListener(views, clickListener)
}

@JvmName("setViewsClickListenerVararg")
fun setViewsClickListener(vararg views: View, listener: View.OnClickListener) {
    setViewsClickListener(views, listener)
}

@JvmName("setViewsClickListenerVararg")
fun setViewsClickListener(context: Context, vararg views: View, listener: View.OnClickListener) {
    setViewsClickListener(views, listener)
}
