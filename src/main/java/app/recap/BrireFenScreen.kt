/*
 * Hosts and fills a fixed-size recap canvas. RecapViewHost embeds an Android RecapView sized to
 * the canvas and stores it in the controller's worker slot, while RecapViewDisposableEffect clears
 * that slot again when the effect is disposed. RecapStateContent picks the content for each
 * RecapItem. Both content screens stack a full-size Lottie background, an outlined title, a
 * StatsSection and a logo, placed with OffsetBox.
 */
package app.recap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.animation.LottieSpec
import app.animation.LottieSpecWithImages
import app.animation2.OutlinedText
import app.games.logic.GameStatusMapper
import app.shop6.OffsetBox as FractionalOffset
import app.shop6.OffsetBox
import app.theme.AbcGravityFonts
import app.theme.LocalAppColors
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.selmenix.feature.brirefen.RecapItem
import com.selmenix.feature.brirefen.StatsSection
import com.selmenix.feature.brirefen.getFrontLottieRes
import com.selmenix.squad.R

// Size of the recap canvas in pixels
private val canvasSize = lazy(CanvasSizeProvider)

/**
 * The factory registers each created view as controller.worker so the controller can drive it. The
 * canvas pixel size becomes dp through the current density: at density 3, 1080x1920 px gives
 * 360x640 dp, which lays out back to 1080x1920 px.
 */
@Composable
fun RecapViewHost(controller: BrireFenLoader) = AndroidView(
    factory = {
        RecapView(it).also { view -> controller.worker = view }
    },
    modifier = Modifier.Companion.size(
        with(androidx.compose.ui.platform.LocalDensity.current) { canvasSize.value.toDpSize() },
    ),
)

@Composable
internal fun RecapStateContent(modifier: Modifier, item: RecapItem) {
    // Presentation items draw nothing here, Sport items get the stats screen and End items get the
    // closing screen.
    when (item) {
        is RecapItem.Presentation -> {}
        is RecapItem.Sport -> StatsContent(modifier, item)
        is RecapItem.End -> IntroContent(modifier, item)
    }
}

@Composable
fun StatsContent(modifier: Modifier, state: RecapItem.Sport) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The front animation is chosen by the item's type, and Crop fills the whole Box even when
        // the aspect ratios differ.
        LottieSpec(
            Modifier.fillMaxSize(),
            spec = LottieCompositionSpec.RawRes(state.type.getFrontLottieRes()),
            contentScale = ContentScale.Crop,
        )
        // The title and logo use the same offset arguments as in IntroContent, so both screens
        // place them identically.
        OutlinedText(
            modifier = FractionalOffset(0f, -0.7f, this, Modifier),
            text = stringResource(R.string.yearly_recap_2023_stats_title),
            style = TextStyle(
                color = LocalAppColors.current.white,
                fontSize = 48.sp,
                fontFamily = AbcGravityFonts.normal,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            color = LocalAppColors.current.dark,
            strokeWidth = 12,
        )
        // The sport icon comes from the item's type through GameStatusMapper; the End screen
        // passes null instead.
        StatsSection(
            modifier = OffsetBox(0f, -0.05f, this, Modifier.fillMaxWidth(.9f)),
            name = state.name,
            biggestWinCoins = state.biggestWinCoins,
            gamesPlayerCount = state.gamesPlayerCount,
            winRateStr = state.winRate,
            sportIconRes = GameStatusMapper.sportIconRes(state.type),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_selmenix_logo_transparent_bg),
            contentDescription = null,
            modifier = OffsetBox(0f, 0.65f, this, Modifier.Companion.height(56.dp)),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun IntroContent(modifier: Modifier, state: RecapItem.End) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The bitmap map supplies state.avatar for the animation's image asset with id image_0, so
        // the user's avatar appears inside the outro animation.
        LottieSpecWithImages(
            Modifier.fillMaxSize(),
            spec = LottieCompositionSpec.RawRes(R.raw.outro_back),
            contentScale = ContentScale.Crop,
            bitmapProvider = mapOf("image_0" to state.avatar),
        )
        OutlinedText(
            modifier = FractionalOffset(0f, -0.7f, this, Modifier),
            text = "YOUR 2023\nRECAP!",
            style = TextStyle(
                color = LocalAppColors.current.white,
                fontSize = 48.sp,
                fontFamily = AbcGravityFonts.normal,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            color = LocalAppColors.current.dark,
            strokeWidth = 12,
        )
        // The stats sit lower here than on the Sport screen (0.35f against -0.05f), below the
        // avatar animation.
        StatsSection(
            modifier = OffsetBox(0f, 0.35f, this, Modifier.fillMaxWidth(.9f)),
            name = state.name,
            biggestWinCoins = state.biggestWinCoins,
            gamesPlayerCount = state.gamesPlayerCount,
            winRateStr = state.winRate,
            sportIconRes = null,
        )
        Image(
            painter = painterResource(id = R.drawable.ic_selmenix_logo_transparent_bg),
            contentDescription = null,
            modifier = OffsetBox(0f, 0.65f, this, Modifier.Companion.height(56.dp)),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The effect is keyed on the controller, so a new controller disposes the old effect first and
 * clears its worker. Starting the effect does nothing; the worker itself is set by the view
 * factory.
 */
@Composable
internal fun RecapViewDisposableEffect(controller: BrireFenLoader) =
    DisposableEffect(controller) {
        RecapViewDisposable(controller)
    }

private class RecapViewDisposable(
    private val controller: BrireFenLoader,
) : DisposableEffectResult {

    override fun dispose() {
        // Nulling the worker stops the controller from keeping a reference to a view that has left
        // the composition.
        controller.worker = null
    }
}

/**
 * Returns a fixed 1080 by 1920 size; the lazy canvasSize above calls this only once and reuses the
 * result.
 */
private object CanvasSizeProvider : () -> Size {
    override fun invoke() =
        Size(1080f, 1920f)
}
