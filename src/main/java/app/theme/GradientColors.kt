/*
 * Holds a fixed palette of Compose colors, as single colors and as two- or three-stop lists, for
 * use as gradient stops in the app theme. Each value is set either by a literal or by reading
 * properties declared earlier when an instance is built. Nothing changes afterwards, so every
 * instance holds the same values. The hand-written equals, hashCode and toString each walk the
 * same properties in declaration order. A property added or removed must therefore be handled in
 * all three, so that equal instances keep hashing alike.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The internal constructor keeps creation inside this module, so code elsewhere only gets a
 * palette from an instance handed to it.
 */
class GradientColors internal constructor() {
    /**
     * Holds three colors where most lists here hold two. Its first and last entries are separate
     * literals with the same values as gdtRainbowYellow and gdtBlue, so changing one does not
     * change the other.
     */
    val zentraRainbow: List<Color> = listOf(
        Color(0xFFFFF500),
        Color(0xFFFF17DA),
        Color(0xFF1DC9FF),
    )

    /**
     * Every Color literal in this class has 0xFF as its top byte, which in Compose's ARGB layout
     * means full opacity.
     */
    val gdtGreyTop = Color(0xFFF6ECF5)
    val gdtBlue = Color(0xFF1DC9FF)
    val gdtRainbowYellow = Color(0xFFFFF500)
    /**
     * gdtDarkStart, gdtDarkEnd and gdtZentraDarkTop are three separate literals with one value, so
     * a change to that shade has to be made in each of them.
     */
    val gdtDarkStart = Color(0xFF2D2338)
    val gdtDarkEnd = Color(0xFF2D2338)
    val gdtPinkStartColor = Color(0xFFAD00FF)
    val gdtPinkEndColor = Color(0xFFFF00B8)
    val gdtZentraDarkTop = Color(0xFF2D2338)
    val gdtZentraDarkBottom = Color(0xFF1B1224)
    /**
     * Same values as the first two entries of zentraRainbow, written as separate literals.
     */
    val gdtMicroBetStart = Color(0xFFFFF500)
    val gdtMicroBetEnd = Color(0xFFFF17DA)
    /**
     * Start and end share one value around a different center, so a list of these three in order
     * reads the same reversed.
     */
    val gdtLiveScoreboardStart = Color(0xFF6E1376)
    val gdtLiveScoreboardCenter = Color(0xFF300734)
    val gdtLiveScoreboardEnd = Color(0xFF6E1376)
    val gdtMicrophoneStart = Color(0xFFC000F7)
    val gdtMicrophoneEnd = Color(0xFFF700C1)
    val gdtPurpleStart = Color(0xFF8F45DA)
    val gdtPurpleEnd = Color(0xFF6B28E6)
    /**
     * Reads gdtPurpleStart and gdtPurpleEnd when the instance is built, so those two must stay
     * declared above this line. The same holds for every list below that reads named colors. The
     * primary getter returns this same list object on each call.
     */
    val purpleGradient: List<Color> = listOf(
        gdtPurpleStart,
        gdtPurpleEnd,
    )
    /** The primary (purple) gradient, as the buttons name it. */
    val primary: List<Color> get() = purpleGradient
    /**
     * Starts on gdtPurpleEnd, the last stop of purpleGradient, then runs to a color that has no
     * named property of its own.
     */
    val purpleGradientDark: List<Color> = listOf(
        gdtPurpleEnd,
        Color(0xFF401474)
    )
    /**
     * Each card gradient pairs named start and end colors, so the single colors and the list are
     * all exposed and each is compared separately in equals.
     */
    val cardLevelUpStartColor = Color(0xFF1BC6EA)
    val cardLevelUpEndColor = Color(0xFF01FE91)
    val cardLevelUpGradient: List<Color> = listOf(
        cardLevelUpStartColor,
        cardLevelUpEndColor,
    )
    val cardPendingStartColor = Color(0xFFFF20C4)
    val cardPendingEndColor = Color(0xFFFF6D7E)
    val cardPendingGradient: List<Color> = listOf(
        cardPendingStartColor,
        cardPendingEndColor,
    )
    /**
     * gdtColdStart repeats the value of gdtBlue as its own literal.
     */
    val gdtColdStart = Color(0xFF1DC9FF)
    val gdtColdEnd = Color(0xFFD737E1)
    val coldGradient: List<Color> = listOf(
        gdtColdStart,
        gdtColdEnd,
    )
    /**
     * gdtTorleVanStart has the same value as gdtPurpleEnd, written as a separate literal.
     */
    val gdtTorleVanStart = Color(0xFF6B28E6)
    val gdtTorleVanEnd = Color(0xFF240B38)
    val gdtTorleVan: List<Color> = listOf(
        gdtTorleVanStart,
        gdtTorleVanEnd,
    )
    val gdtWarmCianStart = Color(0xFF13C9A8)
    val gdtWarmCianEnd = Color(0xFF13C9C9)
    val gdtWarmCian: List<Color> = listOf(
        gdtWarmCianStart,
        gdtWarmCianEnd,
    )
    val gdtWarmPinkStart = Color(0xFFFF17CC)
    val gdtWarmPinkEnd = Color(0xFFB600F6)
    val gdtWarmPink: List<Color> = listOf(
        gdtWarmPinkStart,
        gdtWarmPinkEnd,
    )

    /**
     * Sport lists are written with inline literals and no named single colors, so only the lists
     * themselves are exposed and compared.
     */
    val gdtSportFootball: List<Color> = listOf(
        Color(0xFFD03740),
        Color(0xFF96174C),
    )
    val gdtSportTennis: List<Color> = listOf(
        Color(0xFFF79650),
        Color(0xFFD44B3A),
    )
    val gdtSportMMA: List<Color> = listOf(
        Color(0xFFE52DDA),
        Color(0xFF8A05B1),
    )
    val gdtSportCycling: List<Color> = listOf(
        Color(0xFFDA35EB),
        Color(0xFF6E2BC2),
    )
    val gdtSportRugby: List<Color> = listOf(
        Color(0xFF10B133),
        Color(0xFF0B8F53),
    )
    val gdtSportBasketBall: List<Color> = listOf(
        Color(0xFFE95114),
        Color(0xFFC7474E),
    )
    val gdtSportIceHokey: List<Color> = listOf(
        Color(0xFF52CDF4),
        Color(0xFF6DA0F7),
    )
    val gdtSportSoccer: List<Color> = listOf(
        Color(0xFF78C22E),
        Color(0xFF11AC58),
    )
    val gdtSportVolley: List<Color> = listOf(
        Color(0xFFF9BD23),
        Color(0xFFF15E60),
    )
    val gdtSportBaseball: List<Color> = listOf(
        Color(0xFFD94343),
        Color(0xFF9A194C),
    )
    val gdtSportMotorsport: List<Color> = listOf(
        Color(0xFFEA5276),
        Color(0xFFAC116E),
    )
    val gdtSportHandball: List<Color> = listOf(
        Color(0xFFF99435),
        Color(0xFFC151CE),
    )
    val gdtSportLaCross: List<Color> = listOf(
        Color(0xFF31DA89),
        Color(0xFF38B419),
    )
    val gdtSportESport: List<Color> = listOf(
        Color(0xFF33C880),
        Color(0xFF0C99C6),
    )
    /**
     * Holds the same two values as gdtSportESport. The lists are separate objects that compare
     * equal by content.
     */
    val gdtSportCricket: List<Color> = listOf(
        Color(0xFF33C880),
        Color(0xFF0C99C6),
    )
    val gdtSportOther: List<Color> = listOf(
        Color(0xFF1CB5E0),
        Color(0xFF31319B),
    )

    /**
     * Compares every stored property one by one, lists by content, and returns false at the first
     * mismatch. The primary getter is not checked itself, but it returns purpleGradient, which is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not open, so this check passes only for another GradientColors; a null
        // argument also fails here.
        if (other !is GradientColors) return false

        // List equality compares size and each element in order, so the same colors in a different
        // order do not match.
        if (zentraRainbow != other.zentraRainbow) return false
        if (gdtGreyTop != other.gdtGreyTop) return false
        if (gdtBlue != other.gdtBlue) return false
        if (gdtRainbowYellow != other.gdtRainbowYellow) return false
        if (gdtDarkStart != other.gdtDarkStart) return false
        if (gdtDarkEnd != other.gdtDarkEnd) return false
        if (gdtPinkStartColor != other.gdtPinkStartColor) return false
        if (gdtPinkEndColor != other.gdtPinkEndColor) return false
        if (gdtZentraDarkTop != other.gdtZentraDarkTop) return false
        if (gdtZentraDarkBottom != other.gdtZentraDarkBottom) return false
        if (gdtMicroBetStart != other.gdtMicroBetStart) return false
        if (gdtMicroBetEnd != other.gdtMicroBetEnd) return false
        if (gdtLiveScoreboardStart != other.gdtLiveScoreboardStart) return false
        if (gdtLiveScoreboardCenter != other.gdtLiveScoreboardCenter) return false
        if (gdtLiveScoreboardEnd != other.gdtLiveScoreboardEnd) return false
        if (gdtMicrophoneStart != other.gdtMicrophoneStart) return false
        if (gdtMicrophoneEnd != other.gdtMicrophoneEnd) return false
        if (gdtPurpleStart != other.gdtPurpleStart) return false
        if (gdtPurpleEnd != other.gdtPurpleEnd) return false
        if (purpleGradient != other.purpleGradient) return false
        if (purpleGradientDark != other.purpleGradientDark) return false
        if (cardLevelUpStartColor != other.cardLevelUpStartColor) return false
        if (cardLevelUpEndColor != other.cardLevelUpEndColor) return false
        if (cardLevelUpGradient != other.cardLevelUpGradient) return false
        if (cardPendingStartColor != other.cardPendingStartColor) return false
        if (cardPendingEndColor != other.cardPendingEndColor) return false
        if (cardPendingGradient != other.cardPendingGradient) return false
        if (gdtColdStart != other.gdtColdStart) return false
        if (gdtColdEnd != other.gdtColdEnd) return false
        if (coldGradient != other.coldGradient) return false
        if (gdtTorleVanStart != other.gdtTorleVanStart) return false
        if (gdtTorleVanEnd != other.gdtTorleVanEnd) return false
        if (gdtTorleVan != other.gdtTorleVan) return false
        if (gdtWarmCianStart != other.gdtWarmCianStart) return false
        if (gdtWarmCianEnd != other.gdtWarmCianEnd) return false
        if (gdtWarmCian != other.gdtWarmCian) return false
        if (gdtWarmPinkStart != other.gdtWarmPinkStart) return false
        if (gdtWarmPinkEnd != other.gdtWarmPinkEnd) return false
        if (gdtWarmPink != other.gdtWarmPink) return false
        if (gdtSportFootball != other.gdtSportFootball) return false
        if (gdtSportTennis != other.gdtSportTennis) return false
        if (gdtSportMMA != other.gdtSportMMA) return false
        if (gdtSportCycling != other.gdtSportCycling) return false
        if (gdtSportRugby != other.gdtSportRugby) return false
        if (gdtSportBasketBall != other.gdtSportBasketBall) return false
        if (gdtSportIceHokey != other.gdtSportIceHokey) return false
        if (gdtSportSoccer != other.gdtSportSoccer) return false
        if (gdtSportVolley != other.gdtSportVolley) return false
        if (gdtSportBaseball != other.gdtSportBaseball) return false
        if (gdtSportMotorsport != other.gdtSportMotorsport) return false
        if (gdtSportHandball != other.gdtSportHandball) return false
        if (gdtSportLaCross != other.gdtSportLaCross) return false
        if (gdtSportESport != other.gdtSportESport) return false
        if (gdtSportCricket != other.gdtSportCricket) return false
        if (gdtSportOther != other.gdtSportOther) return false

        // Reached only when all properties match. Since every value is fixed at construction, any
        // two instances of this class get here.
        return true
    }

    /**
     * Folds each property's hash in the same order as equals compares them, so instances that are
     * equal there also hash alike.
     */
    override fun hashCode(): Int {
        // Starts from the first property's hash. Each later step multiplies the running value by
        // 31 and adds the next hash. For example, a running value of 2 and a next hash of 5 give
        // 31 * 2 + 5 = 67.
        var result = zentraRainbow.hashCode()
        // Int arithmetic wraps on overflow, which is expected over this many steps and does not
        // affect the match with equals.
        result = 31 * result + gdtGreyTop.hashCode()
        result = 31 * result + gdtBlue.hashCode()
        result = 31 * result + gdtRainbowYellow.hashCode()
        result = 31 * result + gdtDarkStart.hashCode()
        result = 31 * result + gdtDarkEnd.hashCode()
        result = 31 * result + gdtPinkStartColor.hashCode()
        result = 31 * result + gdtPinkEndColor.hashCode()
        result = 31 * result + gdtZentraDarkTop.hashCode()
        result = 31 * result + gdtZentraDarkBottom.hashCode()
        result = 31 * result + gdtMicroBetStart.hashCode()
        result = 31 * result + gdtMicroBetEnd.hashCode()
        result = 31 * result + gdtLiveScoreboardStart.hashCode()
        result = 31 * result + gdtLiveScoreboardCenter.hashCode()
        result = 31 * result + gdtLiveScoreboardEnd.hashCode()
        result = 31 * result + gdtMicrophoneStart.hashCode()
        result = 31 * result + gdtMicrophoneEnd.hashCode()
        result = 31 * result + gdtPurpleStart.hashCode()
        result = 31 * result + gdtPurpleEnd.hashCode()
        result = 31 * result + purpleGradient.hashCode()
        result = 31 * result + purpleGradientDark.hashCode()
        result = 31 * result + cardLevelUpStartColor.hashCode()
        result = 31 * result + cardLevelUpEndColor.hashCode()
        result = 31 * result + cardLevelUpGradient.hashCode()
        result = 31 * result + cardPendingStartColor.hashCode()
        result = 31 * result + cardPendingEndColor.hashCode()
        result = 31 * result + cardPendingGradient.hashCode()
        result = 31 * result + gdtColdStart.hashCode()
        result = 31 * result + gdtColdEnd.hashCode()
        result = 31 * result + coldGradient.hashCode()
        result = 31 * result + gdtTorleVanStart.hashCode()
        result = 31 * result + gdtTorleVanEnd.hashCode()
        result = 31 * result + gdtTorleVan.hashCode()
        result = 31 * result + gdtWarmCianStart.hashCode()
        result = 31 * result + gdtWarmCianEnd.hashCode()
        result = 31 * result + gdtWarmCian.hashCode()
        result = 31 * result + gdtWarmPinkStart.hashCode()
        result = 31 * result + gdtWarmPinkEnd.hashCode()
        result = 31 * result + gdtWarmPink.hashCode()
        result = 31 * result + gdtSportFootball.hashCode()
        result = 31 * result + gdtSportTennis.hashCode()
        result = 31 * result + gdtSportMMA.hashCode()
        result = 31 * result + gdtSportCycling.hashCode()
        result = 31 * result + gdtSportRugby.hashCode()
        result = 31 * result + gdtSportBasketBall.hashCode()
        result = 31 * result + gdtSportIceHokey.hashCode()
        result = 31 * result + gdtSportSoccer.hashCode()
        result = 31 * result + gdtSportVolley.hashCode()
        result = 31 * result + gdtSportBaseball.hashCode()
        result = 31 * result + gdtSportMotorsport.hashCode()
        result = 31 * result + gdtSportHandball.hashCode()
        result = 31 * result + gdtSportLaCross.hashCode()
        result = 31 * result + gdtSportESport.hashCode()
        result = 31 * result + gdtSportCricket.hashCode()
        // This is the last fold, so a property added after gdtSportOther has to be folded in here
        // as well as compared in equals.
        result = 31 * result + gdtSportOther.hashCode()
        return result
    }

    /**
     * Builds one string naming every property with its value, using the toString of each Color and
     * List for the entries.
     */
    override fun toString(): String {
        return "GradientColors(zentraRainbow=$zentraRainbow, gdtGreyTop=$gdtGreyTop, gdtBlue=$gdtBlue, gdt_rainbow_yellow=$gdtRainbowYellow, gdtDarkStart=$gdtDarkStart, gdtDarkEnd=$gdtDarkEnd, gdtPinkStartColor=$gdtPinkStartColor, gdtPinkEndColor=$gdtPinkEndColor, gdtZentraDarkTop=$gdtZentraDarkTop, gdtZentraDarkBottom=$gdtZentraDarkBottom, gdtMicroBetStart=$gdtMicroBetStart, gdtMicroBetEnd=$gdtMicroBetEnd, gdtLiveScoreboardStart=$gdtLiveScoreboardStart, gdtLiveScoreboardCenter=$gdtLiveScoreboardCenter, gdtLiveScoreboardEnd=$gdtLiveScoreboardEnd, gdtMicrophoneStart=$gdtMicrophoneStart, gdtMicrophoneEnd=$gdtMicrophoneEnd, gdtPurpleStart=$gdtPurpleStart, gdtPurpleEnd=$gdtPurpleEnd, purpleGradient=$purpleGradient, purpleGradientDark=$purpleGradientDark, cardLevelUpStartColor=$cardLevelUpStartColor, cardLevelUpEndColor=$cardLevelUpEndColor, cardLevelUpGradient=$cardLevelUpGradient, cardPendingStartColor=$cardPendingStartColor, cardPendingEndColor=$cardPendingEndColor, cardPendingGradient=$cardPendingGradient, gdtColdStart=$gdtColdStart, gdtColdEnd=$gdtColdEnd, coldGradient=$coldGradient, gdtTorleVanStart=$gdtTorleVanStart, gdtTorleVanEnd=$gdtTorleVanEnd, gdtTorleVan=$gdtTorleVan, gdtWarmCianStart=$gdtWarmCianStart, gdtWarmCianEnd=$gdtWarmCianEnd, gdtWarmCian=$gdtWarmCian, gdtWarmPinkStart=$gdtWarmPinkStart, gdtWarmPinkEnd=$gdtWarmPinkEnd, gdtWarmPink=$gdtWarmPink, gdtSportFootball=$gdtSportFootball, gdtSportTennis=$gdtSportTennis, gdtSportMMA=$gdtSportMMA, gdtSportCycling=$gdtSportCycling, gdtSportRugby=$gdtSportRugby, gdtSportBasketBall=$gdtSportBasketBall, gdtSportIceHokey=$gdtSportIceHokey, gdtSportSoccer=$gdtSportSoccer, gdtSportVolley=$gdtSportVolley, gdtSportBaseball=$gdtSportBaseball, gdtSportMotorsport=$gdtSportMotorsport, gdtSportHandball=$gdtSportHandball, gdtSportLaCross=$gdtSportLaCross, gdtSportESport=$gdtSportESport, gdtSportCricket=$gdtSportCricket, gdtSportOther=$gdtSportOther)"
    }


}
