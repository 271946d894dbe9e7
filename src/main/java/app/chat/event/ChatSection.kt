/*
 * Builds the Perfect Day block of the chat as a column: an animated banner with a fixed height
 * above a profileStats section. The section receives the event's inner state and routes its title
 * clicks to the caller's onSubmit. The banner loops a raw-resource Lottie animation over an
 * orange-pink radial gradient. On top of that it centres an uppercased header string, parsed from
 * HTML into an AnnotatedString.
 */
package app.chat.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.chat.state.ChatEvent
import app.ui.spanned.toAnnotatedString
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selmenix.squad.R
import androidx.compose.material3.Text
import ui.autosize.SpacerWidth

@Composable
fun showChatInput(
    modifier: Modifier = Modifier,
    state: ChatEvent.PerfectDay,
    onSubmit: (String) -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner's own contents fill and clip to the box, so this 46dp height alone sets how
        // tall the animation appears.
        showPerfectDayBanner(modifier = Modifier.height(46.dp))
        SpacerWidth(width = 8.dp)
        // onSubmit is passed through unchanged, so whatever String profileStats emits on a title
        // click reaches the caller as is.
        profileStats(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            state = state.state,
            onClickTitle = onSubmit
        )
    }
}

@Composable
fun showPerfectDayBanner(modifier: Modifier = Modifier, ) {
    // The delegated composition is null while loading. The gradient is drawn by the modifier, so
    // it shows even before the animation frames do.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.perfect_day_banner)
    )
    // The animation is cropped to fill the box and may overflow it, so the box clips to its bounds
    // to keep it inside the 46dp strip.
    Box(
        modifier = modifier
            .clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        // radialGradient takes its radius in pixels, so 150dp is converted with the current
        // density; at density 2.0 this gives 300px.
        val density = LocalDensity.current

        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.radialGradient(
                        colors = listOf(
                            Color(0xFFFF5388),
                            Color(0xFFFFAE47)
                        ),
                        radius = with(density) { (150.dp).toPx() }
                    )
                ),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Crop
        )
        // The Text is declared after the animation in the same Box, so it draws on top and is
        // centred. Uppercasing happens before HTML parsing, so it touches the markup as well as
        // the words.
        Text(
            text = HtmlCompat.fromHtml(
                stringResource(R.string.squad_chat_activities_perfect_day_header_title)
                    .uppercase(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
                .toAnnotatedString(),
            style = fromFamilyWeight(AppFontFamily, FontWeight.Normal)
                .withFontSize(28.sp)
                .withColor(Color.White)
        )
    }
}
