/*
 * Adds named colour getters to Color's companion, each reading one field of a single palette
 * instance created once for this file. Several names share a value: Default, Accent,
 * DefaultPrimary, mention and tabBackground all read appPurple, and many surfaces read white.
 * Changing one palette field therefore changes every name mapped to it.
 */
package app.graphics.paint

import androidx.compose.ui.graphics.Color
import app.theme.SelmenixColors

// The named colours that the screens read as Color2.<name>, taken from the app palette.

private val palette = SelmenixColors()

val Color.Companion.Default: Color get() = palette.appPurple
val Color.Companion.defaultColor: Color get() = palette.white
val Color.Companion.Accent: Color get() = palette.appPurple
val Color.Companion.Gold: Color get() = palette.yellow
val Color.Companion.Outline: Color get() = palette.purpleStrokeColor
val Color.Companion.Grey: Color get() = palette.grey
val Color.Companion.Grey7: Color get() = palette.appDark
val Color.Companion.Base: Color get() = palette.white
val Color.Companion.DefaultPrimary: Color get() = palette.appPurple
val Color.Companion.DefaultSecondary: Color get() = palette.appPurpleNew
val Color.Companion.mention: Color get() = palette.appPurple
val Color.Companion.textColor: Color get() = palette.appDark
val Color.Companion.dividerGrey: Color get() = palette.warmGreyLightBis
val Color.Companion.background: Color get() = palette.warmGreyExtraLight
val Color.Companion.card: Color get() = palette.white
val Color.Companion.color: Color get() = palette.squadGreyPlaceholderColor
val Color.Companion.sheetBackground: Color get() = palette.white
val Color.Companion.barBackground: Color get() = palette.white
val Color.Companion.tabBackground: Color get() = palette.appPurple
val Color.Companion.Theme: Color get() = palette.white
/**
 * StatusBar and STATUS_BAR both read palette.white, so either name gives the same colour.
 */
val Color.Companion.StatusBar: Color get() = palette.white
val Color.Companion.STATUS_BAR: Color get() = palette.white
