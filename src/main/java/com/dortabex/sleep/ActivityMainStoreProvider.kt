/*
 * Returns the activity's ViewModelStore each time it is called, as a function object.
 */
package com.dortabex.sleep

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityMainStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
