/*
 * Supplies the activity's default ViewModel factory on request, as a function object called
 * whenever a factory is needed.
 */
package com.dortabex.sleep

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityMainFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
