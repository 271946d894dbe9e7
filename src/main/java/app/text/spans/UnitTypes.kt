/*
 * Maps a TextUnit's type to 0 or 1 for the two known tags, else 2.
 */
package app.text.spans

import unit.TextUnit
import unit.TypeBits

internal inline val TextUnit.typeIndex: Int
    get() = when {
        type == TypeBits(4294967296L) -> 0
        type == TypeBits(8589934592L) -> 1
        else -> 2
    }
