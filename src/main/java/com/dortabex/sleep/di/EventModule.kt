/*
 * Gives Dagger an EventUtilImpl wherever EventUtil is injected, with a fresh instance per
 * injection.
 */
package com.dortabex.sleep.di

import com.dortabex.sleep.event.EventUtil
import com.dortabex.sleep.event.EventUtilImpl

import dagger.Module
import dagger.Provides

@Module
class EventModule {
    @Provides
    fun provideEventUtil(): EventUtil = EventUtilImpl()
}
