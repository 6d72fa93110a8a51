/*
 * Stores an achievement's progress and total as read-only values, fixed when the object is built.
 */
package com.dortabex.sleep.data

class EntityAchievementProgress(mProgress: Int, mTotal: Int)
{
    val progress = mProgress

    val total = mTotal
}
