/*
 * Holds thirteen shadow and background color values as Longs, each built by m1_2 from a literal,
 * and gives the class value semantics. The class takes no constructor parameters. equals and
 * hashCode compare and fold the fields in declaration order, and toString renders each one through
 * k1_2.h, so a new field must be added to all three members to keep them consistent.
 */
package app.theme

import app.graphics.paint.*
import app.graphics.paint.m1_2Long as m1_2

/**
 * Supplied to composition through ShadowColorsProvider, whose default builds one with
 * ShadowColors().
 */
class ShadowColors {
    val purpleTopShadow: Long = m1_2.c(0xFFA559FD)
    val purpleBottomShadow: Long = m1_2.c(0xFF5E26BE)
    val shadowLight: Long = m1_2.c(0xFF6A5D86)
    val shadowGreen: Long = m1_2.c(0xFF13C9A8)
    val shadowPurple: Long = m1_2.c(0xFFFF17CC)
    /**
     * Built with m1_2.b from a decimal Int literal, unlike the hex literals passed to m1_2.c,
     * which exceed Int.MAX_VALUE and so Kotlin types them as Long.
     */
    val shadowWhite: Long = m1_2.b(949708185)
    val shopBackgroundColor: Long = m1_2.c(0xFFFAF6FA)
    val warmPinkTopShadow: Long = m1_2.c(0xFFFF9AE9)
    val warmPinkBottomShadow: Long = m1_2.c(0xFFC6009A)
    /**
     * Also built with m1_2.b from a decimal Int literal.
     */
    val darkBackgroundTopShadow: Long = m1_2.b(234881023)
    val darkBackgroundBottomShadow: Long = m1_2.c(0xFF150D1C)
    val yellowTopShadow: Long = m1_2.c(0xFFFFD880)
    val yellowBottomShadow: Long = m1_2.c(0xFFAF8523)

    /**
     * Returns true at once for the same reference and false for any other type; otherwise every
     * field must match, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowColors) return false

        if (purpleTopShadow != other.purpleTopShadow) return false
        if (purpleBottomShadow != other.purpleBottomShadow) return false
        if (shadowLight != other.shadowLight) return false
        if (shadowGreen != other.shadowGreen) return false
        if (shadowPurple != other.shadowPurple) return false
        if (shadowWhite != other.shadowWhite) return false
        if (shopBackgroundColor != other.shopBackgroundColor) return false
        if (warmPinkTopShadow != other.warmPinkTopShadow) return false
        if (warmPinkBottomShadow != other.warmPinkBottomShadow) return false
        if (darkBackgroundTopShadow != other.darkBackgroundTopShadow) return false
        if (darkBackgroundBottomShadow != other.darkBackgroundBottomShadow) return false
        if (yellowTopShadow != other.yellowTopShadow) return false
        if (yellowBottomShadow != other.yellowBottomShadow) return false

        return true
    }

    /**
     * Multiplies by 31 before adding each field's hash, in the same order as equals, so equal
     * instances hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = purpleTopShadow.hashCode()
        result = 31 * result + purpleBottomShadow.hashCode()
        result = 31 * result + shadowLight.hashCode()
        result = 31 * result + shadowGreen.hashCode()
        result = 31 * result + shadowPurple.hashCode()
        result = 31 * result + shadowWhite.hashCode()
        result = 31 * result + shopBackgroundColor.hashCode()
        result = 31 * result + warmPinkTopShadow.hashCode()
        result = 31 * result + warmPinkBottomShadow.hashCode()
        result = 31 * result + darkBackgroundTopShadow.hashCode()
        result = 31 * result + darkBackgroundBottomShadow.hashCode()
        result = 31 * result + yellowTopShadow.hashCode()
        result = 31 * result + yellowBottomShadow.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists each field as name=value, separated by commas, with each value passed through
        // k1_2.h.
        return "ShadowColors(" +
            "purpleTopShadow=${k1_2.h(purpleTopShadow)}, " +
            "purpleBottomShadow=${k1_2.h(purpleBottomShadow)}, " +
            "shadowLight=${k1_2.h(shadowLight)}, " +
            "shadowGreen=${k1_2.h(shadowGreen)}, " +
            "shadowPurple=${k1_2.h(shadowPurple)}, " +
            "shadowWhite=${k1_2.h(shadowWhite)}, " +
            "shopBackgroundColor=${k1_2.h(shopBackgroundColor)}, " +
            "warmPinkTopShadow=${k1_2.h(warmPinkTopShadow)}, " +
            "warmPinkBottomShadow=${k1_2.h(warmPinkBottomShadow)}, " +
            "darkBackgroundTopShadow=${k1_2.h(darkBackgroundTopShadow)}, " +
            "darkBackgroundBottomShadow=${k1_2.h(darkBackgroundBottomShadow)}, " +
            "yellowTopShadow=${k1_2.h(yellowTopShadow)}, " +
            "yellowBottomShadow=${k1_2.h(yellowBottomShadow)}" +
            ")"
    }
}
