/*
 * Draws one vertical segment of a division progress bar in Compose. A background rounded rect is
 * painted behind the canvas at full size. Padding then shrinks the canvas, so the fills sit 1dp
 * inside the background horizontally and at each rounded end. Inside, the best-progress fill is
 * drawn first, then the current progress as a left half and a right half in two colours, then a
 * narrower strip over the middle; each later path paints over the earlier ones. Every shape reads
 * DivisionVerticalProgressUiState, and fillColor picks the top corner radius of the progress fill.
 */
package app.league.divisions

import app.card.ui.nanToZero
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

@Composable
fun DivisionBar(
  modifier: Modifier,
  state: DivisionVerticalProgressUiState,
) {
  // drawBehind comes before the padding, so its size is the full bar, while onDraw sees only the
  // padded size.
  Canvas(
    modifier = modifier
      .drawBehind {
        // Both radii equal the bar width, and ends that are not flagged round keep a zero radius.
        val style = CornerRadius(size.width, size.width)
        val path = Path().apply {
          addRoundRect(
            RoundRect(
              left = 0f,
              top = 0f,
              right = size.width,
              bottom = size.height,
              topLeftCornerRadius = if (state.topIsRound) style else CornerRadius(0f, 0f),
              topRightCornerRadius = if (state.topIsRound) style else CornerRadius(0f, 0f),
              bottomRightCornerRadius = if (state.bottomIsRound) style else CornerRadius(0f, 0f),
              bottomLeftCornerRadius = if (state.bottomIsRound) style else CornerRadius(0f, 0f),
            )
          )
        }
        drawPath(path, state.backgroundColor)
      }
      .padding(horizontal = 1.0f.dp)
      .padding(
        top = if (state.topIsRound) 1.0f.dp else 0.0f.dp,
        bottom = if (state.bottomIsRound) 1.0f.dp else 0.0f.dp,
      ),
    onDraw = {
      val width = size.width
      val topCorner = fillColor(state, width * 2f)
      val bottomCorner = if (state.bottomIsRound) CornerRadius(width * 2f, width * 2f) else CornerRadius(0f, 0f)
      val leftHalfPath = Path().apply {
        // The fill height follows progress: with a height of 100 and progress 0.3, top is 100 - 30
        // = 70, so the bottom 30 are filled.
        addRoundRect(
          RoundRect(
            left = 0f,
            top = (size.height) - (state.progress.nanToZero() * size.height),
            right = size.width / 2f,
            bottom = size.height,
            topLeftCornerRadius = topCorner,
            topRightCornerRadius = CornerRadius(0f, 0f),
            bottomRightCornerRadius = CornerRadius(0f, 0f),
            bottomLeftCornerRadius = bottomCorner,
          )
        )
      }
      val rightHalfPath = Path().apply {
        // Mirrors the left half, rounding only the outer right corners.
        addRoundRect(
          RoundRect(
            left = size.width / 2f,
            top = (size.height) - (state.progress.nanToZero() * size.height),
            right = size.width,
            bottom = size.height,
            topLeftCornerRadius = CornerRadius(0f, 0f),
            topRightCornerRadius = topCorner,
            bottomRightCornerRadius = bottomCorner,
            bottomLeftCornerRadius = CornerRadius(0f, 0f),
          )
        )
      }
      val progressRect = RoundRect(
        left = 0f,
        top = (size.height) - (state.progress.nanToZero() * size.height),
        right = size.width,
        bottom = size.height,
        topLeftCornerRadius = fillColor(state, size.width),
        topRightCornerRadius = fillColor(state, size.width),
        bottomRightCornerRadius = if (state.bottomIsRound) CornerRadius(size.width, size.width) else CornerRadius(0f, 0f),
        bottomLeftCornerRadius = if (state.bottomIsRound) CornerRadius(size.width, size.width) else CornerRadius(0f, 0f),
      )
      // Narrower copy of the progress fill, inset by 2dp on each side
      val insetPath = Path().apply {
        // Reuses progressRect's top and corner radii and only pulls the sides inward.
        addRoundRect(
          progressRect.copy(
            left = 2.dp.toPx(),
            right = size.width - 2.dp.toPx(),
          )
        )
      }
      val bestTopCorner = if (state.topIsRound || state.bestProgress != 1f) {
        // The top is square only when the top end is flat and the best fill reaches exactly the
        // full height.
        CornerRadius(size.width, size.width)
      } else {
        CornerRadius(0f, 0f)
      }
      val progressColorPath = Path().apply {
        // The best fill rises to bestProgress: at a height of 100 and 0.8, its top is 20, and the
        // progress halves drawn afterwards cover its lower part.
        addRoundRect(
          progressRect.copy(
            top = (size.height) - (state.bestProgress.nanToZero() * size.height),
            topLeftCornerRadius = bestTopCorner,
            topRightCornerRadius = bestTopCorner,
          )
        )
      }
      drawPath(
        progressColorPath,
        state.bestProgressColor,
      )
      drawPath(
        leftHalfPath,
        Color(0xFFFEFFA9),
      )
      drawPath(
        rightHalfPath,
        Color(0xFFF09E39),
      )
      drawPath(
        insetPath,
        Color(0xFFFAE04F),
      )
    }
  )
}

// Top corner radius of the progress fill: square only when the top is not round and the bar is full
fun fillColor(state: DivisionVerticalProgressUiState, width: Float): CornerRadius {
  // The comparison with 1f is exact, so a progress of 0.999f still gives a rounded top.
  return if (state.topIsRound || state.progress != 1f) CornerRadius(width, width) else CornerRadius(0f, 0f)
}
