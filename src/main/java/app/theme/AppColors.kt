/*
 * Holds the app's theme palette as one object: 43 Long colour values, each built by m1_2.c from a
 * literal or copied from another field, plus four Compose Brush gradients. Property initializers
 * run from top to bottom, so the fields that read other fields (footballColor, purpleGradient,
 * purpleGradientDisabled) need appDark and appPurple to be declared above them. equals, hashCode
 * and toString each walk every field in declaration order. A field that is added or removed must
 * therefore be mirrored in all three, or equal objects could hash or print differently. The class
 * takes no constructor arguments, so every instance is built from the same literals.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import app.graphics.paint.*
import app.graphics.paint.m1_2Long as m1_2

/**
 * Every field is a val that is set once during construction, and no method here changes it
 * afterwards.
 */
class AppColors {
    /**
     * m1_2.c receives the literal, and its result is stored as a plain Long. The Long fields
     * therefore compare and hash as Long values, not as Color objects.
     */
    val appPurple: Long = m1_2.c(4285212902)
    val appDark: Long = m1_2.c(4281148216)
    val salmonLight: Long = m1_2.c(4294962422)
    val warmGreyExtraLight: Long = m1_2.c(4294505207)
    val warmGrey: Long = m1_2.c(4288120741)
    val grey: Long = m1_2.c(4286415502)
    val feedWinColor: Long = m1_2.c(4279416729)
    val brandColor: Long = m1_2.c(4278236979)
    val feedLooseColor: Long = m1_2.c(4290907012)
    val warmGreyLight: Long = m1_2.c(4292525567)
    val warmGreyLightOpacity60: Long = m1_2.c(2581249535)
    val warmRed: Long = m1_2.c(4293603934)
    val red: Long = m1_2.c(4289530931)
    val warmCian: Long = m1_2.c(4279486888)
    val white: Long = m1_2.c(4294967295)
    val green: Long = m1_2.c(4291085508)
    val clearBlue: Long = m1_2.c(4294305023)
    val warmPink: Long = m1_2.c(4294907852)
    val darkBackground: Long = m1_2.c(4280161574)
    val darkSecondaryBackground: Long = m1_2.c(4279372828)
    val darkTertiaryBackground: Long = m1_2.c(4279898661)
    val appDarkHighlighted: Long = m1_2.c(4282331725)
    val yellow: Long = m1_2.c(4293046852)
    val liveColor: Long = m1_2.c(4279306524)
    val darkPurple: Long = m1_2.c(4286711414)
    val warmGreyLightBis: Long = m1_2.c(4293386213)
    val appPurpleNew: Long = m1_2.c(4282389620)
    val purpleStrokeColor: Long = m1_2.c(4292658925)
    val rankingsBackgroundColor: Long = m1_2.c(4294112248)
    val rankingDescriptionColor: Long = m1_2.c(4288060092)
    val squadGreyPlaceholderColor: Long = m1_2.c(4294176248)
    /**
     * This vertical gradient has stops at 0.0 and 0.53. Compose clamps by default, so everything
     * below 53% of the height keeps the second colour. Its stops pass raw literals to Color(Long)
     * instead of going through m1_2.c, so they are not tied to any Long field above.
     */
    val warmGreyGradient: Brush = Brush.verticalGradient(0.0f to Color(4294505207), 0.53f to Color(4294967295))
    /**
     * The two colours have no explicit stops, so Compose spreads them evenly from the left edge to
     * the right edge.
     */
    val hotGradient: Brush = Brush.horizontalGradient(listOf(Color(4294964480), Color(4294907866)))
    /**
     * The second stop reads appPurple, so appPurple must stay declared above this line; an
     * initializer placed earlier would see the Long default 0. The value of appPurple goes through
     * toULong into the Color value constructor, while the first stop calls Color(Long) on a
     * literal.
     */
    val purpleGradient: Brush = Brush.horizontalGradient(listOf(Color(4287579610), Color(appPurple.toULong())))
    /**
     * The second stop is derived from appPurple with 0.3f, so it follows changes to appPurple. The
     * first stop is a separate literal built from an Int, not a Long.
     */
    val purpleGradientDisabled: Brush = Brush.horizontalGradient(listOf(Color(1301235162), Color(appPurple.toULong()).copy(alpha = 0.3f)))
    /**
     * The sport colours come after the gradients in declaration order, and equals, hashCode and
     * toString all visit them in this same order.
     */
    val mmaColor: Long = m1_2.c(4292021003)
    val baseballColor: Long = m1_2.c(4278591296)
    val formulaOneColor: Long = m1_2.c(4294918148)
    val hockeyColor: Long = m1_2.c(4278240031)
    val basketColor: Long = m1_2.c(4280758927)
    val sportDefaultColor: Long = m1_2.c(4285322466)
    /**
     * footballColor copies the value of appDark at construction time. It is still its own field,
     * so equals, hashCode and toString each handle it separately.
     */
    val footballColor: Long = appDark
    /**
     * rugbyColor and soccerColor are built from the same literal, so they get the same input to
     * m1_2.c.
     */
    val rugbyColor: Long = m1_2.c(4278225833)
    val soccerColor: Long = m1_2.c(4278225833)
    val tennisColor: Long = m1_2.c(4292769792)
    val newAppDark: Long = m1_2.c(4280290897)
    val otherSportColor: Long = m1_2.c(4280071648)

    /**
     * An identical reference returns true at once, and null or any type other than AppColors
     * returns false. After that, each of the 47 fields is compared: the Longs by value and the
     * four gradients by their Brush equals. The || chain stops at the first difference found.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppColors) return false
        if (appPurple != other.appPurple || appDark != other.appDark || salmonLight != other.salmonLight || warmGreyExtraLight != other.warmGreyExtraLight || warmGrey != other.warmGrey || grey != other.grey || feedWinColor != other.feedWinColor || brandColor != other.brandColor || feedLooseColor != other.feedLooseColor || warmGreyLight != other.warmGreyLight || warmGreyLightOpacity60 != other.warmGreyLightOpacity60 || warmRed != other.warmRed || red != other.red || warmCian != other.warmCian || white != other.white || green != other.green || clearBlue != other.clearBlue || warmPink != other.warmPink || darkBackground != other.darkBackground || darkSecondaryBackground != other.darkSecondaryBackground || darkTertiaryBackground != other.darkTertiaryBackground || appDarkHighlighted != other.appDarkHighlighted || yellow != other.yellow || liveColor != other.liveColor || darkPurple != other.darkPurple || warmGreyLightBis != other.warmGreyLightBis || appPurpleNew != other.appPurpleNew || purpleStrokeColor != other.purpleStrokeColor || rankingsBackgroundColor != other.rankingsBackgroundColor || rankingDescriptionColor != other.rankingDescriptionColor || squadGreyPlaceholderColor != other.squadGreyPlaceholderColor || warmGreyGradient != other.warmGreyGradient || hotGradient != other.hotGradient || purpleGradient != other.purpleGradient || purpleGradientDisabled != other.purpleGradientDisabled || mmaColor != other.mmaColor || baseballColor != other.baseballColor || formulaOneColor != other.formulaOneColor || hockeyColor != other.hockeyColor || basketColor != other.basketColor || sportDefaultColor != other.sportDefaultColor || footballColor != other.footballColor || rugbyColor != other.rugbyColor || soccerColor != other.soccerColor || tennisColor != other.tennisColor || newAppDark != other.newAppDark || otherSportColor != other.otherSportColor) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order, as in equals. Each step adds the next field's hash to
     * the running result and multiplies by 31. Worked example: if appPurple hashed to 1 and
     * appDark to 2, the result after the second step is (2 + 1 * 31) * 31 = 1023. Int arithmetic
     * wraps silently on overflow, so large hashes stay valid Ints.
     */
    override fun hashCode(): Int {
        var result = appPurple.hashCode() * 31
        result = (appDark.hashCode() + result) * 31
        result = (salmonLight.hashCode() + result) * 31
        result = (warmGreyExtraLight.hashCode() + result) * 31
        result = (warmGrey.hashCode() + result) * 31
        result = (grey.hashCode() + result) * 31
        result = (feedWinColor.hashCode() + result) * 31
        result = (brandColor.hashCode() + result) * 31
        result = (feedLooseColor.hashCode() + result) * 31
        result = (warmGreyLight.hashCode() + result) * 31
        result = (warmGreyLightOpacity60.hashCode() + result) * 31
        result = (warmRed.hashCode() + result) * 31
        result = (red.hashCode() + result) * 31
        result = (warmCian.hashCode() + result) * 31
        result = (white.hashCode() + result) * 31
        result = (green.hashCode() + result) * 31
        result = (clearBlue.hashCode() + result) * 31
        result = (warmPink.hashCode() + result) * 31
        result = (darkBackground.hashCode() + result) * 31
        result = (darkSecondaryBackground.hashCode() + result) * 31
        result = (darkTertiaryBackground.hashCode() + result) * 31
        result = (appDarkHighlighted.hashCode() + result) * 31
        result = (yellow.hashCode() + result) * 31
        result = (liveColor.hashCode() + result) * 31
        result = (darkPurple.hashCode() + result) * 31
        result = (warmGreyLightBis.hashCode() + result) * 31
        result = (appPurpleNew.hashCode() + result) * 31
        result = (purpleStrokeColor.hashCode() + result) * 31
        result = (rankingsBackgroundColor.hashCode() + result) * 31
        result = (rankingDescriptionColor.hashCode() + result) * 31
        result = (squadGreyPlaceholderColor.hashCode() + result) * 31
        // The four gradients are folded inline as (hash + result) * 31, the same step shape the
        // Long fields use.
        result = (warmGreyGradient.hashCode() + result) * 31
        result = (hotGradient.hashCode() + result) * 31
        result = (purpleGradient.hashCode() + result) * 31
        result = (purpleGradientDisabled.hashCode() + result) * 31
        // Swapping the order of any two steps changes the hash but leaves equals unaffected. The
        // two methods stay consistent as long as they cover the same set of fields.
        result = (mmaColor.hashCode() + result) * 31
        result = (baseballColor.hashCode() + result) * 31
        result = (formulaOneColor.hashCode() + result) * 31
        result = (hockeyColor.hashCode() + result) * 31
        result = (basketColor.hashCode() + result) * 31
        result = (sportDefaultColor.hashCode() + result) * 31
        result = (footballColor.hashCode() + result) * 31
        result = (rugbyColor.hashCode() + result) * 31
        result = (soccerColor.hashCode() + result) * 31
        result = (tennisColor.hashCode() + result) * 31
        result = (newAppDark.hashCode() + result) * 31
        // The last field is added without a final multiply by 31, so the result is the hash of
        // otherSportColor plus the accumulated value.
        return otherSportColor.hashCode() + result
    }

    /**
     * Each Long field is first passed through k1_2.h into a local string. The four gradients skip
     * that step and are appended as objects, so StringBuilder uses their own toString. The output
     * lists name=value pairs in declaration order, separated by ", " and closed with a
     * parenthesis.
     */
    override fun toString(): String {
        val appPurpleStr = k1_2.h(appPurple)
        val appDarkStr = k1_2.h(appDark)
        val salmonLightStr = k1_2.h(salmonLight)
        val warmGreyExtraLightStr = k1_2.h(warmGreyExtraLight)
        val warmGreyStr = k1_2.h(warmGrey)
        val greyStr = k1_2.h(grey)
        val feedWinColorStr = k1_2.h(feedWinColor)
        val brandColorStr = k1_2.h(brandColor)
        val feedLooseColorStr = k1_2.h(feedLooseColor)
        val warmGreyLightStr = k1_2.h(warmGreyLight)
        val warmGreyLightOpacity60Str = k1_2.h(warmGreyLightOpacity60)
        val warmRedStr = k1_2.h(warmRed)
        val redStr = k1_2.h(red)
        val warmCianStr = k1_2.h(warmCian)
        val whiteStr = k1_2.h(white)
        val greenStr = k1_2.h(green)
        val clearBlueStr = k1_2.h(clearBlue)
        val warmPinkStr = k1_2.h(warmPink)
        val darkBackgroundStr = k1_2.h(darkBackground)
        val darkSecondaryBackgroundStr = k1_2.h(darkSecondaryBackground)
        val darkTertiaryBackgroundStr = k1_2.h(darkTertiaryBackground)
        val appDarkHighlightedStr = k1_2.h(appDarkHighlighted)
        val yellowStr = k1_2.h(yellow)
        val liveColorStr = k1_2.h(liveColor)
        val darkPurpleStr = k1_2.h(darkPurple)
        val warmGreyLightBisStr = k1_2.h(warmGreyLightBis)
        val appPurpleNewStr = k1_2.h(appPurpleNew)
        val purpleStrokeColorStr = k1_2.h(purpleStrokeColor)
        val rankingsBackgroundColorStr = k1_2.h(rankingsBackgroundColor)
        val rankingDescriptionColorStr = k1_2.h(rankingDescriptionColor)
        val squadGreyPlaceholderColorStr = k1_2.h(squadGreyPlaceholderColor)
        val mmaColorStr = k1_2.h(mmaColor)
        val baseballColorStr = k1_2.h(baseballColor)
        val formulaOneColorStr = k1_2.h(formulaOneColor)
        val hockeyColorStr = k1_2.h(hockeyColor)
        val basketColorStr = k1_2.h(basketColor)
        val sportDefaultColorStr = k1_2.h(sportDefaultColor)
        val footballColorStr = k1_2.h(footballColor)
        val rugbyColorStr = k1_2.h(rugbyColor)
        val soccerColorStr = k1_2.h(soccerColor)
        val tennisColorStr = k1_2.h(tennisColor)
        val newAppDarkStr = k1_2.h(newAppDark)
        val otherSportColorStr = k1_2.h(otherSportColor)
        // The prefix on this line is a fixed literal and is not taken from the class name, so
        // renaming the class leaves the output unchanged.
        val sbd = StringBuilder().append("SelmenixColors(appPurple=").append(appPurpleStr).append(", appDark=").append(appDarkStr).append(", salmonLight=")
        sbd.append(salmonLightStr).append(", warmGreyExtraLight=").append(warmGreyExtraLightStr).append(", warmGrey=")
        sbd.append(warmGreyStr).append(", grey=").append(greyStr).append(", feedWinColor=")
        sbd.append(feedWinColorStr).append(", brandColor=").append(brandColorStr).append(", feedLooseColor=")
        sbd.append(feedLooseColorStr).append(", warmGreyLight=").append(warmGreyLightStr).append(", warmGreyLightOpacity60=")
        sbd.append(warmGreyLightOpacity60Str).append(", warmRed=").append(warmRedStr).append(", red=")
        sbd.append(redStr).append(", warmCian=").append(warmCianStr).append(", white=")
        sbd.append(whiteStr).append(", green=").append(greenStr).append(", clearBlue=")
        sbd.append(clearBlueStr).append(", warmPink=").append(warmPinkStr).append(", darkBackground=")
        sbd.append(darkBackgroundStr).append(", darkSecondaryBackground=").append(darkSecondaryBackgroundStr).append(", darkTertiaryBackground=")
        sbd.append(darkTertiaryBackgroundStr).append(", appDarkHighlighted=").append(appDarkHighlightedStr).append(", yellow=")
        sbd.append(yellowStr).append(", liveColor=").append(liveColorStr).append(", darkPurple=")
        sbd.append(darkPurpleStr).append(", warmGreyLightBis=").append(warmGreyLightBisStr).append(", appPurpleNew=")
        sbd.append(appPurpleNewStr).append(", purpleStrokeColor=").append(purpleStrokeColorStr).append(", rankingsBackgroundColor=")
        sbd.append(rankingsBackgroundColorStr).append(", rankingDescriptionColor=").append(rankingDescriptionColorStr).append(", squadGreyPlaceholderColor=")
        // squadGreyPlaceholderColor ends the first run of Long fields. From here to mmaColor, each
        // label and each value is appended in a separate call instead of a chain.
        sbd.append(squadGreyPlaceholderColorStr)
        sbd.append(", warmGreyGradient=")
        // The Brush objects are appended directly, so their text comes from Compose's own toString
        // and not from k1_2.h.
        sbd.append(warmGreyGradient)
        sbd.append(", hotGradient=")
        sbd.append(hotGradient)
        sbd.append(", purpleGradient=")
        sbd.append(purpleGradient)
        sbd.append(", purpleGradientDisabled=")
        sbd.append(purpleGradientDisabled)
        sbd.append(", mmaColor=")
        sbd.append(mmaColorStr)
        // The baseballColor label is appended on its own here. The next line supplies its
        // value.
        sbd.append(", baseballColor=")
        sbd.append(baseballColorStr).append(", formulaOneColor=").append(formulaOneColorStr).append(", hockeyColor=")
        sbd.append(hockeyColorStr).append(", basketColor=").append(basketColorStr).append(", sportDefaultColor=")
        sbd.append(sportDefaultColorStr).append(", footballColor=").append(footballColorStr).append(", rugbyColor=")
        sbd.append(rugbyColorStr).append(", soccerColor=").append(soccerColorStr).append(", tennisColor=")
        sbd.append(tennisColorStr).append(", newAppDark=").append(newAppDarkStr).append(", otherSportColor=")
        // The closing parenthesis follows otherSportColor, and the finished builder becomes the
        // returned string.
        return sbd.append(otherSportColorStr).append(")").toString()
    }
}
