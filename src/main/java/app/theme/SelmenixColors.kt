/*
 * Holds the app palette as one class: opaque and translucent colour literals first, then gradient
 * brushes built from some of them, then groups of aliases (brand names, roles, text, buttons and
 * icons, brushes) that only point back at those literals and gradients. The only instance the file
 * creates comes from the default factory of LocalAppColors, a static composition local, and
 * screens read it through getColors(), the top-level colors property, or AppTheme.colors and
 * AppTheme.palette. Kotlin initialises properties from top to bottom, so every alias and gradient
 * must stay below the property it reads, or it would read that property before it is set. AppTheme
 * also hands out the app font family under several names.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontFamily

/**
 * The app palette as Compose colours: the literals of AppColors under their own names, and the role
 * names that the screens read (text, surfaces, accents ...) pointing at those literals.
 */
class SelmenixColors {
    /**
     * Each literal is an ARGB value whose top byte is alpha, so the 0xFF literals are fully
     * opaque.
     */
    val appPurple = Color(0xFF6B28E6)
    val appDark = Color(0xFF2D2338)
    val salmonLight = Color(0xFFFFECF6)
    val warmGreyExtraLight = Color(0xFFF8F2F7)
    val warmGrey = Color(0xFF9787A5)
    val grey = Color(0xFF7D828E)
    val feedWinColor = Color(0xFF12B799)
    val brandColor = Color(0xFF00B733)
    val feedLooseColor = Color(0xFFC20B84)
    val warmGreyLight = Color(0xFFDABDFF)
    /**
     * Same RGB as warmGreyLight, with an alpha byte of 0x99 (153 of 255, which is 60%).
     */
    val warmGreyLightOpacity60 = Color(0x99DABDFF)
    val warmRed = Color(0xFFEB325E)
    val red = Color(0xFFAD0C33)
    val warmCian = Color(0xFF13C9A8)
    val white = Color(0xFFFFFFFF)
    val green = Color(0xFFC4C4C4)
    val clearBlue = Color(0xFFF5E4FF)
    val warmPink = Color(0xFFFF17CC)
    val darkBackground = Color(0xFF1E1526)
    val darkSecondaryBackground = Color(0xFF120C1C)
    val darkTertiaryBackground = Color(0xFF1A1225)
    val appDarkHighlighted = Color(0xFF3F324D)
    val yellow = Color(0xFFE2B244)
    val liveColor = Color(0xFF11091C)
    val darkPurple = Color(0xFF820676)
    val warmGreyLightBis = Color(0xFFE7DFE5)
    val appPurpleNew = Color(0xFF401474)
    val purpleStrokeColor = Color(0xFFDCC6ED)
    val rankingsBackgroundColor = Color(0xFFF2F3F8)
    val rankingDescriptionColor = Color(0xFF969ABC)
    val squadGreyPlaceholderColor = Color(0xFFF3EDF8)
    val mmaColor = Color(0xFFD30B0B)
    val baseballColor = Color(0xFF061F40)
    val formulaOneColor = Color(0xFFFF4004)
    val hockeyColor = Color(0xFF00C31F)
    val basketColor = Color(0xFF27328F)
    val sportDefaultColor = Color(0xFF6CD4E2)
    /**
     * This is the appDark value itself, so retinting appDark retints football too.
     */
    val footballColor = appDark
    val rugbyColor = Color(0xFF008BA9)
    val soccerColor = Color(0xFF008BA9)
    val tennisColor = Color(0xFFDE7800)
    val newAppDark = Color(0xFF200E51)
    val otherSportColor = Color(0xFF1CB5E0)

    /**
     * The gradient runs top to bottom, from warmGreyExtraLight at the top to white at 53% of the
     * height, and stays white below that point.
     */
    val warmGreyGradient: Brush = Brush.verticalGradient(0f to warmGreyExtraLight, 0.53f to white)
    /**
     * The gradient runs left to right between two literals that have no palette name of their own.
     */
    val hotGradient: Brush = Brush.horizontalGradient(listOf(Color(0xFFFFF500), Color(0xFFFF17DA)))
    /**
     * The gradient ends on appPurple, so it must be declared after appPurple.
     */
    val purpleGradient: Brush = Brush.horizontalGradient(listOf(Color(0xFF8F45DA), appPurple))
    /**
     * Both stops have an alpha of 0x4D (77 of 255, about 30%), matching appPurple.copy(alpha =
     * 0.3f), so the gradient is a faded purpleGradient.
     */
    val purpleGradientDisabled: Brush = Brush.horizontalGradient(listOf(Color(0x4D8F45DA), appPurple.copy(alpha = 0.3f)))

    // Brand names
    val selmenixPurple = appPurple
    /**
     * Every brand alias is one of five literals (appPurple, appDark, newAppDark, appPurpleNew,
     * appDarkHighlighted), so a brand colour changes in its literal, not here.
     */
    val selmenixDark = appDark
    val newSelmenixDark = newAppDark
    val purple = appPurple
    val primaryPurple = appPurple
    val brandPurple = appPurple
    val accentPurple = appPurple
    val violet = appPurple
    val purpleNew = appPurpleNew
    val dark = appDark
    val darkColor = appDark
    val darkAnthracite = appDark
    val primaryDark = appDark
    val brandDark = appDark
    val newDark = newAppDark
    val newBrandDark = newAppDark
    val darkHighlighted = appDarkHighlighted

    // Roles
    val primary = appPurple
    /**
     * Roles are plain references to the literals above, and several roles share one literal, so
     * changing a literal changes every role that points at it.
     */
    val secondary = warmGrey
    val accent = appPurple
    val main = appPurple
    val onPrimary = white
    val onSecondary = white
    val onAccent = white
    val onBackground = appDark
    val onSurface = appDark
    /**
     * The screen background is rankingsBackgroundColor, while cards, sheets and surfaces are
     * white.
     */
    val background = rankingsBackgroundColor
    val screenBackground = rankingsBackgroundColor
    val surface = white
    val paperWhite = white
    val cardBackground = white
    val sheetBackground = white
    val foreground = appDark
    val outline = warmGreyLight
    val borderColor = warmGreyLight
    val highlight = warmGreyExtraLight
    val placeholderHighlight = warmGreyExtraLight
    val placeholderBackground = squadGreyPlaceholderColor
    val placeholderColor = squadGreyPlaceholderColor
    val placeholder = squadGreyPlaceholderColor
    val inputBackground = warmGreyExtraLight
    val iconBackground = warmGreyExtraLight
    val codeBackground = warmGreyExtraLight
    val checkBackground = warmGreyExtraLight
    val infoBackground = clearBlue
    val infoIconBackground = warmGreyLight
    val warningBackground = salmonLight
    val warningBg = salmonLight
    val danger = warmRed
    val destructive = warmRed
    /**
     * overlay and scrim are black with alpha 0x80 (128 of 255, about half), and shadow below is
     * black with alpha 0x40 (about a quarter).
     */
    val overlay = Color(0x80000000)
    val scrim = Color(0x80000000)
    val shadow = Color(0x40000000)
    val sheetHandle = warmGreyLightBis
    val handle = warmGreyLightBis
    val indicator = appPurple
    val progressIndicator = appPurple
    val refreshIndicator = appPurple
    val onlinePrimary = warmCian
    val badge = warmPink
    val badgeBackground = warmPink
    val badgeText = white
    val tagColor = appPurple

    // Text
    val text = appDark
    /**
     * Primary text roles all resolve to appDark, and secondary roles (captions, hints, labels) all
     * resolve to warmGrey.
     */
    val textColor = appDark
    val textPrimary = appDark
    val primaryText = appDark
    val primaryTextColor = appDark
    val textDark = appDark
    val darkText = appDark
    val bodyText = appDark
    val headingText = appDark
    val cardText = appDark
    val textSecondary = warmGrey
    val secondaryText = warmGrey
    val caption = warmGrey
    val hint = warmGrey
    val timerLabel = warmGrey
    val levelText = warmGrey
    val statusLabelText = warmGrey
    val rarityLabel = warmGrey
    val textAccent = appPurple
    val textLight = white

    // Buttons and icons
    val buttonColor = appPurple
    /**
     * Disabled buttons use warmGreyLightBis behind warmGrey content, while enabled buttons use
     * appPurple behind white.
     */
    val buttonBackground = appPurple
    val buttonContent = white
    val buttonBorder = warmGreyLight
    val buttonDisabledBackground = warmGreyLightBis
    val buttonDisabledContent = warmGrey
    val icon = appDark
    val iconEnabled = appPurple
    val iconDisabled = warmGrey

    // Brushes
    val accentBrush: Brush = SolidColor(appPurple)
    /**
     * This is the same Brush object as purpleGradient, not a new gradient, and primaryGradient,
     * purpleGradientBrush and activeGradient below share it too.
     */
    val onAccentBrush: Brush = purpleGradient
    val disabledBrush: Brush = SolidColor(warmGreyLightBis)
    val primaryGradient: Brush = purpleGradient
    val purpleGradientBrush: Brush = purpleGradient
    val activeGradient: Brush = purpleGradient
    val cursorBrush: Brush = SolidColor(appPurple)
}

/** The palette of the screens; static, it never changes while the app runs. */
val LocalAppColors = staticCompositionLocalOf { SelmenixColors() }

/**
 * It reads the palette provided at this point of the composition. ReadOnlyComposable lets it be
 * read without starting a group, but only from composable code.
 */
@Composable
@ReadOnlyComposable
fun getColors(): SelmenixColors = LocalAppColors.current

/** The palette of the screens, read as colors (its JVM getter is named apart from getColors()). */
val colors: SelmenixColors
    /**
     * The JvmName is needed because the default JVM getter of this property would be getColors(),
     * which clashes with the function above in the same file.
     */
    @JvmName("colorsValue") @Composable @ReadOnlyComposable get() = LocalAppColors.current

/** Theme values read the MaterialTheme way: AppTheme.colors, AppTheme.fontFamily. */
object AppTheme {
    /**
     * colors and palette read the same composition local, so both return the same instance.
     */
    val colors: SelmenixColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val palette: SelmenixColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    /**
     * The font accessors are not composable: each is a plain getter returning AppFontFamily.
     */
    val fontFamily: FontFamily get() = AppFontFamily

    // The same values under the holder names that other screens import (SelmenixFontFamilyLocal, BodyFontFamilyLocal,
    // SelmenixColorsLocal).
    val SelmenixFontFamily: FontFamily get() = AppFontFamily
    val BodyFontFamily: FontFamily get() = AppFontFamily
    /**
     * These return the composition local itself, not a palette, so callers read .current from it
     * or use it to provide another palette.
     */
    val LocalSelmenixColors get() = LocalAppColors
    val LocalColors get() = LocalAppColors
}
