/*
 * Renders a 60dp banner with a coin image, a title, a subtitle carrying the coin count and an
 * outlined button, all over a radial gradient sized from the measured width. GamesEldeTixBanner
 * gets the view model, collects its UI state and events, and hands plain values and the click
 * callback to GamesEldeTixBannerContent, which renders only from its arguments. Each ShowAds event
 * the view model emits calls showAds with the activity read during composition.
 */
package banner

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import button.AppButton as ButtonWithLabel
import app.button.ButtonsTypeText
import app.button.Corner
import app.lifecycle.collectWithLifecycle
import app.media.surfaceWithBrush
import app.theme.AppFontFamily
import app.ui4.ClipboardHelper
import com.selmenix.libraries.banners.ui.types.GamesEldeTixBannerViewModel
import com.selmenix.squad.R

/**
 * Displays a banner offering coins for watching an ad.
 *
 * The subtitle shows [coinsAmount]. Clicks on the button are forwarded to the
 * [GamesEldeTixBannerViewModel], and ad requests from the view model are shown in the
 * current activity.
 *
 * ## Loading State
 *
 * The button shows a loading state while [GamesEldeTixBannerUiState.isLoading] is set.
 */
@Composable
fun GamesEldeTixBanner(
    coinsAmount: Int,
    modifier: Modifier = Modifier,
) {
    // Scoped to the nearest ViewModelStoreOwner, so recompositions reuse the same instance.
    val viewModel = viewModel<GamesEldeTixBannerViewModel>()
    viewModel.BindLifecycle()
    // Collects uiStateFlow only while the lifecycle is at least STARTED; reading value below
    // recomposes this function on each new state.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Read again on each composition; the event handler below shows the ad in this activity.
    val activity = ClipboardHelper.currentActivity()

    viewModel.collectWithLifecycle { uiEvent ->
        when (uiEvent) {
            is GamesEldeTixBannerEvent.ShowAds -> {
                // ShowAds is the only subtype of the sealed event class, so this when needs no
                // else branch.
                viewModel.showAds(activity)
            }
        }
    }

    GamesEldeTixBannerContent(
        modifier = modifier,
        uiState = uiState.value,
        coinsAmount = coinsAmount,
        onClick = viewModel::onBannerClick,
    )
}

/**
 * Holds no view model and reads only its arguments; onClick defaults to NoOpAction, which ignores
 * clicks.
 */
@Composable
fun GamesEldeTixBannerContent(
    modifier: Modifier = Modifier,
    coinsAmount: Int,
    uiState: GamesEldeTixBannerUiState,
    onClick: () -> Unit = NoOpAction,
) {
    val density = LocalDensity.current
    // radius = 55% of the width, center 120dp above the top edge

    val size = remember { mutableStateOf<IntSize?>(null) }
    // Radial gradient for the banner background
    val brush =
        run {
            // Four stops spread evenly from centre to radius; with radialGradient's default clamp
            // mode the last colour fills everything beyond the radius.
            val colors =
                arrayOf(
                    0f to Color(0xFFFEE58C),
                    0.33f to Color(0xFFF7D046),
                    0.66f to Color(0xFFF0A03F),
                    1f to Color(0xFFF6791E),
                )
            // Before the first size report size is null, so radius falls back to 55px and centerX
            // to 0; once onSizeChanged reports a width of 1000px, radius becomes 550px and centerX
            // 500px.
            val radius = (size.value?.width?.toFloat() ?: 100f) * 0.55f
            // Negative y places the centre above the top edge; at density 2.0 this is -240px, so
            // the banner's top already lies 240px out along the gradient.
            val centerY = -with(density) { 120.dp.toPx() }
            val centerX = (size.value?.width?.div(2) ?: 0).toFloat()
            Brush.radialGradient(
                colorStops = *colors,
                center = Offset(centerX, centerY),
                radius = radius,
            )
        }
    // onSizeChanged sits before padding, so it reports the full banner size; writing size then
    // recomposes this function with the real width.
    val background =
        modifier
            .fillMaxWidth()
            .height(60.dp)
            .onSizeChanged { size.value = it }
            .surfaceWithBrush(
                backgroundBrush = brush,
                shape = RoundedCornerShape(16.dp),
                elevation = 4.dp,
            )
            .border(
                1.dp,
                Color(0xFFE2C981),
                RoundedCornerShape(16.dp),
            )
            .padding(end = 12.dp)

    // padding(end = 12.dp) ends the background chain, so it insets only the children while
    // gradient and border cover the whole banner.
    Row(
        modifier = background,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fills the row height and crops to that box; null contentDescription leaves the image out
        // of accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_games_banner_coins_ads),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.match_ad_coins_banner_title),
                style =
                    TextStyle(
                        color = Color(0xFF811C31),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    ),
            )
            // coinsAmount goes in as a format argument, so the string resource supplies the
            // surrounding words.
            Text(
                text = stringResource(R.string.match_ad_coins_banner_subtitle, coinsAmount.toString()),
                style =
                    TextStyle(
                        color = Color(0xFF811C31),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    ),
            )
        }
        // Takes all width left over, pushing the button to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        // Shows its loading state whenever uiState.isLoading is true.
        ButtonWithLabel(
            modifier = Modifier.height(36.dp),
            style =
                ButtonsTypeText
                    .outlined
                    .withCorner(
                        Corner(
                            topLeft = 8.dp,
                            topRight = 8.dp,
                            bottomLeft = 8.dp,
                            bottomRight = 8.dp,
                        ),
                    ).withTextSize(16.sp)
                    .withPadding(PaddingValues(horizontal = 16.dp)),
            text = stringResource(R.string.match_ad_coins_banner_button),
            isLoading = uiState.isLoading,
            onClick = onClick,
        )
    }
}
