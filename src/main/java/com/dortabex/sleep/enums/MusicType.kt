/*
 * Five constants whose ordinals follow declaration order, so reordering changes them.
 */
package com.dortabex.sleep.enums

enum class MusicType {
    NATURE,
    ANIMAL,
    CITY,
    SCENES,
    ATMOSPHERE,
}
