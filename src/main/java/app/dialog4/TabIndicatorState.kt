/*
 * Holds a tab indicator colour with value-style equality, hashing and text over its fixed type and
 * its colour.
 */
package app.dialog4

import androidx.compose.ui.graphics.Color

class TabIndicatorState(val color: Color) {

    /**
     * Every instance is fixed to BADGE, so in practice equality turns on color alone.
     */
    val type: MessageWrapper = MessageWrapper.BADGE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabIndicatorState) return false

        if (type != other.type) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabIndicatorState(type=$type, color=$color)"
    }
}
