/*
 * Draws the yearly recap pages. GeneralRecap and SportRecap choose per-page colors, icons and
 * animations, then hand them to RecapPage. RecapPage stacks a looping back animation, a heading,
 * the stats card, a logo, a front animation and a share button in one Box. StatsSection lays out
 * the card with ConstraintLayout, placing each child through the constraint objects in this
 * package, and StatItem renders one value with its label. The share button darkens while
 * ShareState.isSharing is true, and its selections are forwarded through onShareButtonClick.
 */
package com.selmenix.feature.brirefen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.animation.LottieSpec
import app.animation.LottieSpecLooped
import app.animation.LottieSpecLoopedWithImages
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.selmenix.squad.R
import app.share2.HighlightEntry
import app.share2.ShareButton
import app.share2.ShareState
import app.sport.mapping.Sport
import app.animation2.OutlinedText
import app.theme.AbcGravityFonts
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppTextStyles as SelmenixTextStyles

/**
 * The Box draws its children in declaration order. Content sits at the back, the full-size front
 * animation covers the heading, stats and logo, and the share button is declared last so it is
 * drawn on top. The title parameter only feeds the stats card name; the large heading always comes
 * from a string resource.
 */
@Composable
fun RecapPage(
    modifier: Modifier,
    title: String,
    biggestWinCoins: String,
    gamesPlayerCount: String,
    winRate: String,
    sportIconRes: Int? = null,
    lottie: LottieCompositionSpec,
    statsOffsetY: Float = -0.05f,
    content: @Composable () -> Unit,
    shareState: ShareState,
    onShareButtonClick: (HighlightEntry) -> Unit = {}
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        content()
        // A vertical BiasAlignment maps -1 to the top and 1 to the bottom, placing the child at (1
        // + bias) / 2 of the free height. Here -0.7 gives (1 - 0.7) / 2 = 15%.
        OutlinedText(
            modifier = Modifier
                .align(BiasAlignment(0f, -0.7f)),
            text = stringResource(R.string.yearly_recap_2023_stats_title).uppercase(),
            style = TextStyle(
                color = LocalOmadaColors.current.white,
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic,
                fontFamily = AbcGravityFonts.normal,
                textAlign = TextAlign.Center
            ),
            color = LocalOmadaColors.current.selmenixDark,
            strokeWidth = 12
        )

        // The card takes 90% of the width, centered. The default statsOffsetY of -0.05 puts it at
        // 47.5% of the free height, while GeneralRecap's 0.35 moves it down to 67.5%.
        StatsSection(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .align(BiasAlignment(0f, statsOffsetY)),
            name = title,
            biggestWinCoins = biggestWinCoins,
            gamesPlayerCount = gamesPlayerCount,
            winRateStr = winRate,
            sportIconRes = sportIconRes
        )


        // A bias of 0.85 puts the logo at 92.5% of the free height, below the share button at 0.68
        // (84%).
        Image(
            painter = painterResource(id = R.drawable.ic_selmenix_logo_transparent_bg),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .align(BiasAlignment(0f, 0.85f)),
            contentScale = ContentScale.Fit
        )
        // This animation fills the whole page and is drawn over everything declared before it in
        // the Box.
        LottieSpec(
            modifier = Modifier
                .fillMaxSize(),
            spec = lottie,
            contentScale = ContentScale.Crop
        )
        // Density is read here because the draw lambda below runs outside composition and cannot
        // read composition locals. Collecting isSharing as state recomposes the page on each
        // emission, which rebuilds the draw modifier with the current value.
        val density = LocalDensity.current
        val isSharing by shareState.isSharing.collectAsState()
        ShareButton(
            modifier = Modifier
                .size(54.dp)
                .background(Color(0x4D000000), RoundedCornerShape(16.dp))
                .drawWithContent {
                    // The overlay is drawn after the content, so it darkens both the icon and the
                    // background. Its radius is the same 16dp as the background shape, converted
                    // to pixels, so the two outlines coincide.
                    drawContent()
                    if (isSharing) {
                        val cornerRadius = with(density) { 16.dp.toPx() }
                        drawRoundRect(
                            color = Color(0x65000000),
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                        )
                    }
                }
                .align(BiasAlignment(0f, 0.68f)),
            state = shareState,
            onSelect = onShareButtonClick
        )

    }
}

/**
 * Uses a fixed background color, no sport icon and the outro animations. The back animation is
 * given the avatar bitmap under the asset key image_0.
 */
@Composable
fun GeneralRecap(
    modifier: Modifier,
    state: RecapItem.End,
    shareButtonController:ShareState,
    onShareButtonClick: (HighlightEntry) -> Unit = {}
) {
    RecapPage(
        modifier = modifier.background(Color(0xFF2E074D)),
        title = "${" "}${stringResource(R.string.ranking_general_title)}${" "}".uppercase(),
        biggestWinCoins = state.biggestWinCoins,
        gamesPlayerCount = state.gamesPlayerCount,
        winRate = state.winRate,
        sportIconRes = null,
        lottie = LottieCompositionSpec.RawRes(resId = R.raw.outro_front),
        statsOffsetY = 0.35f,
        content = {
            LottieSpecLoopedWithImages(
                modifier = Modifier
                    .fillMaxSize(),
                spec = LottieCompositionSpec.RawRes(resId = R.raw.outro_back),
                contentScale = ContentScale.Crop,
                loopMarker = "loop",
                bitmapProvider = mapOf("image_0" to state.avatar)

            )

        },
        shareState = shareButtonController,
        onShareButtonClick = onShareButtonClick
    )
}

/**
 * Background color and icon are derived from state.type, while both animations come from the
 * caller.
 */
@Composable
fun SportRecap(
    modifier: Modifier,
    state: RecapItem.Sport,
    frontLottie: LottieCompositionSpec,
    backLottie: LottieCompositionSpec,
    shareButtonController: ShareState,
    onShareButtonClick: (HighlightEntry) -> Unit = {}
) {
    // Both when blocks are expressions without an else branch, so a new Sport value will not
    // compile until it gets a case here. Football, Cricket, Other and Unknown get a transparent
    // background.
    val background = when (state.type) {
        Sport.Soccer -> Color(0xFF51AB5E)
        Sport.Football -> Color.Transparent
        Sport.Basketball -> Color(0xFFBC5150)
        Sport.Handball -> Color(0xFFB75AB4)
        Sport.Hockey -> Color(0xFF78A0F0)
        Sport.Rugby -> Color(0xFF429056)
        Sport.Baseball -> Color(0xFF8E283C)
        Sport.FormulaOne -> Color(0xFFA0286E)
        Sport.Tennis -> Color(0xFFDC6C63)
        Sport.Cycling -> Color(0xFF871EAF)
        Sport.Volleyball -> Color(0xFFE8A23C)
        Sport.Mma -> Color(0xFF871EAF)
        Sport.Esport -> Color(0xFF4996BE)
        Sport.Lacrosse -> Color(0xFF5AB43C)
        Sport.Cricket, Sport.Other, Sport.Unknown -> Color.Transparent
    }

    // Soccer and Football share one icon, and Cricket, Other and Unknown fall back to it too.
    val iconRes = when (state.type) {
        Sport.Soccer -> R.drawable.ic_brirefen_football
        Sport.Football -> R.drawable.ic_brirefen_football
        Sport.Basketball -> R.drawable.ic_brirefen_basket
        Sport.Handball -> R.drawable.ic_brirefen_handball
        Sport.Hockey -> R.drawable.ic_brirefen_icehockey
        Sport.Rugby -> R.drawable.ic_brirefen_rugby
        Sport.Baseball -> R.drawable.ic_brirefen_baseball
        Sport.FormulaOne -> R.drawable.ic_brirefen_motor
        Sport.Tennis -> R.drawable.ic_brirefen_tennis
        Sport.Cycling -> R.drawable.ic_brirefen_cycling
        Sport.Volleyball -> R.drawable.ic_brirefen_volley
        Sport.Mma -> R.drawable.ic_brirefen_mma
        Sport.Esport -> R.drawable.ic_brirefen_esport
        Sport.Lacrosse -> R.drawable.ic_brirefen_lacross
        Sport.Cricket, Sport.Other, Sport.Unknown -> R.drawable.ic_brirefen_football
    }

    // statsOffsetY stays at its default, so the card sits higher than on the general page.
    RecapPage(
        modifier = modifier.background(background),
        title = state.name,
        biggestWinCoins = state.biggestWinCoins,
        gamesPlayerCount = state.gamesPlayerCount,
        winRate = state.winRate,
        sportIconRes = iconRes,
        lottie = frontLottie,
        content = {
            LottieSpecLooped(
                modifier = Modifier
                    .fillMaxSize(),
                spec = backLottie,
                contentScale = ContentScale.Crop,
                loopMarker = "loop"
            )
        },
        shareState = shareButtonController,
        onShareButtonClick = onShareButtonClick
    )
}

/**
 * When an icon resource is given, the badge and name hang below the icon; without one they start
 * at the parent top. The Surface is declared before the text and stat items, so those draw on top
 * of it.
 */
@Composable
fun StatsSection(
    modifier: Modifier,
    name: String,
    biggestWinCoins: String,
    gamesPlayerCount: String,
    winRateStr: String,
    sportIconRes: Int?
) {
    ConstraintLayout(modifier = modifier) {
        val (nameRef, winsRef, gamesRef, winRateRef, badgeRef, dividerRef) = createRefs()
        // With no icon resource no reference is created, so nothing is constrained or drawn for
        // the icon.
        val sportIconRef = if (sportIconRes != null) createRef() else null

        if (sportIconRef != null) {
            Image(
                painter = painterResource(sportIconRes ?: R.drawable.ic_sport_football),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(sportIconRef, CoinIconConstraints)
            )
        }

        // This empty rounded card is 244dp tall and full width. It serves as the backdrop for the
        // stats and as the anchor for the name, biggest-win item and divider.
        Surface(
            modifier = Modifier
                .constrainAs(badgeRef, ValueIconConstraints(sportIconRef)),
            shape = RoundedCornerShape(48.dp),
            color = LocalOmadaColors.current.white,
            tonalElevation = 8.dp,
            shadowElevation = 8.dp
        ) {}

        OutlinedText(
            modifier = Modifier
                .constrainAs(
                    nameRef,
                    ValueLabelConstraints(sportIconRef, badgeRef)
                ),
            text = name,
            style = TextStyle(
                color = LocalOmadaColors.current.white,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AbcGravityFonts.normal,
                textAlign = TextAlign.Center
            ),
            color = LocalOmadaColors.current.selmenixDark,
            strokeWidth = 12
        )


        // WinsConstraints receives badgeRef as its first anchor, so this item's top is 24dp below
        // the card top. Its bottom is tied to the games item, whose own top is 12dp below this
        // item.
        StatItem(
            modifier = Modifier.constrainAs(
                winsRef,
                WinsConstraints(badgeRef, gamesRef)
            ),
            value = biggestWinCoins,
            label = stringResource(id = R.string.stats_biggest_victory),
            showCoinIcon = true
        )

        // Sits 12dp below the biggest-win item, centered in the space left of the divider; the
        // win-rate item mirrors it on the right.
        StatItem(
            modifier = Modifier.constrainAs(
                gamesRef,
                GamesConstraints(dividerRef, winsRef)
            ),
            value = gamesPlayerCount,
            label = stringResource(id = R.string.profile_stats_games_played)
        )

        StatItem(
            modifier = Modifier.constrainAs(
                winRateRef,
                WinRateConstraints(dividerRef, winsRef)
            ),
            value = winRateStr,
            label = stringResource(id = R.string.profile_share_win_rate)
        )

        // A 1dp line centered in the card. It runs from 28dp below the biggest-win item down to
        // 24dp above the card bottom, splitting the two lower stats.
        Box(
            modifier = Modifier
                .constrainAs(dividerRef, RankConstraints(winsRef, badgeRef))
                .background(Color(0xFFE0DFE8))
        )
    }
}

/**
 * With showCoinIcon, the value gets a 48dp coin image 8dp to its right; otherwise it is plain text
 * in the same style.
 */
@Composable
fun StatItem(modifier: Modifier, value: String, label: String, showCoinIcon: Boolean = false) {
    Column(
        modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!showCoinIcon) {
            Text(text = value, style = SelmenixTextStyles.titleTextStyle)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = value, style = SelmenixTextStyles.titleTextStyle)
                Spacer(Modifier.width(8.dp))
                Image(
                    painter = painterResource(R.drawable.ic_coin_big),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
            }
        }
        // The -6dp offset draws the label higher without changing the column's measured size. The
        // gap under the value shrinks visually, but the constraints still see the unshifted
        // height.
        Text(
            text = label,
            modifier = Modifier.offset(y = -6.dp),
            color = Color(0xFF756C92),
            style = SelmenixTextStyles.titleTextStyle
        )
    }
}

/**
 * Maps each sport to its front animation raw resource. Cricket, Other and Unknown fall back to the
 * combat animation.
 */
fun Sport.getFrontLottieRes(): Int = when (this) {
    Sport.Soccer -> R.raw.foot_front
    Sport.Football -> R.raw.footam_front
    Sport.Basketball -> R.raw.basket_front
    Sport.Handball -> R.raw.handball_front
    Sport.Hockey -> R.raw.icehocket_front
    Sport.Rugby -> R.raw.rugby_front
    Sport.Baseball -> R.raw.baseball_front
    Sport.FormulaOne -> R.raw.motor_front
    Sport.Tennis -> R.raw.tennis_front
    Sport.Cycling -> R.raw.cycling_front
    Sport.Volleyball -> R.raw.voley_front
    Sport.Mma -> R.raw.combat_front
    Sport.Esport -> R.raw.esport_front
    Sport.Lacrosse -> R.raw.lacross_front
    Sport.Cricket, Sport.Other, Sport.Unknown -> R.raw.combat_front
}

/**
 * Back counterpart of the front mapping. For Cricket, Other and Unknown the fallback is foot_back,
 * the Soccer animation, not the combat one used for the front.
 */
fun Sport.getBackLottieRes(): Int = when (this) {
    Sport.Soccer -> R.raw.foot_back
    Sport.Football -> R.raw.footam_back
    Sport.Basketball -> R.raw.basket_back
    Sport.Handball -> R.raw.handball_back
    Sport.Hockey -> R.raw.icehockey_back
    Sport.Rugby -> R.raw.rugby_back
    Sport.Baseball -> R.raw.baseball_back
    Sport.FormulaOne -> R.raw.motor_back
    Sport.Tennis -> R.raw.tennis_back
    Sport.Cycling -> R.raw.cycling_back
    Sport.Volleyball -> R.raw.volley_back
    Sport.Mma -> R.raw.combat_back
    Sport.Esport -> R.raw.esport_back
    Sport.Lacrosse -> R.raw.lacross_back
    Sport.Cricket, Sport.Other, Sport.Unknown -> R.raw.foot_back
}
