/*
 * Draws a pill-shaped progress bar for current out of max. An icon sits at the start, and a track
 * fills three quarters of the width. Inside the track, a gradient fill animates to the ratio and a
 * centered current/max label is shown. Reaching max switches the fill colors, border, label color
 * and icon, and adds an overlay image to the fill.
 */
package app.ui.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text as AppText
import app.media.surface
import app.media.surfaceWithBrush
import app.theme.LocalAppColors
import app.theme.AppFontFamily as PrimaryFontFamily
import com.selmenix.squad.R

@Composable
fun ProgressCard(
  modifier: Modifier = Modifier,
  current: Int,
  max: Int,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // The bar counts as complete only when max is nonzero, as in 5/5 or 7/5, so 0/0 keeps the
    // unfinished style.
    val isComplete = current >= max && max != 0
    // The track is aligned to the end, leaving the start quarter to the icon. The icon is drawn
    // afterwards, so it sits above the track.
    BoxWithConstraints(
      modifier = Modifier
        .fillMaxWidth(0.75f)
        .fillMaxHeight(0.853f)
        .surface(RoundedCornerShape(50), Color(0xFF4E0070))
        .align(Alignment.CenterEnd),
    ) {
      val progressColors = when (isComplete) {
        true -> listOf(Color(0xFF01FE91), Color(0xFF1BC6EA))
        false -> listOf(Color(0xFFFF6D7E), Color(0xFFFF20C4))
      }
      val progressLine = Brush.horizontalGradient(progressColors)
      val progressBorder = if (isComplete) {
        BorderStroke(1.dp, Color(0xFF008F8F))
      } else {
        BorderStroke(1.dp, Color(0xFFC0367B))
      }
      // The fill starts at 0 on first composition. Each later change animates from wherever the
      // fill currently is.
      val progress = remember { Animatable(0f) }
      LaunchedEffect(current, max) {
        // For example, 3/4 gives 0.75. A zero max gives 0 instead of NaN or infinity, and values
        // past max are clamped to 1 below. Because the effect is keyed on current and max, a new
        // value restarts the 1.5 s animation.
        val ratio = current.toFloat() / max.toFloat()
        val progressFloat = if (max.toFloat() == 0f) 0f else ratio
        progress.animateTo(
          targetValue = progressFloat.coerceIn(0f, 1f),
          animationSpec = tween(
            durationMillis = 1500,
          ),
        )
      }
      // The filled part takes the animated share of the available width
      val density = LocalDensity.current
      // maxWidth is the track's width constraint in dp, converted here to px. For example, a
      // progress of 0.5 on a 200 dp track gives a 100 dp fill.
      val maxWidthPx = with(density) { maxWidth.toPx() }
      Box(
        modifier = Modifier
          .fillMaxHeight()
          .width(with(density) { (progress.value * maxWidthPx).toDp() })
          .surfaceWithBrush(RoundedCornerShape(50), progressLine, progressBorder)
          .align(Alignment.CenterStart),
      ) {
        // The overlay appears only once complete, stretched across the current fill.
        if (isComplete) {
          Image(
            painter = painterResource(id = R.drawable.bg_daily_progress_upgrade),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
          )
        }
      }
      // This color argument takes precedence over the theme color set in the style.
      val primaryColor = Color(if (isComplete) 0xFF006B58 else 0xFF4E0070)
      AppText(
        modifier = Modifier.align(Alignment.Center),
        text = "$current/$max",
        style = TextStyle(
          color = LocalAppColors.current.textPrimary,
          fontSize = 7.sp,
          fontWeight = FontWeight.Bold,
          fontStyle = FontStyle.Italic,
          fontFamily = PrimaryFontFamily,
          platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
        color = primaryColor,
        maxLines = 2,
      )
    }

    // The icon fills the height, and its width follows the drawable's proportions.
    Image(
      painter = painterResource(
        id = if (isComplete) R.drawable.ic_cards_global_upgrade_24 else R.drawable.ic_cards_global_24,
      ),
      contentDescription = null,
      modifier = Modifier
        .fillMaxHeight()
        .align(Alignment.CenterStart),
      contentScale = ContentScale.FillHeight,
    )
  }
}
