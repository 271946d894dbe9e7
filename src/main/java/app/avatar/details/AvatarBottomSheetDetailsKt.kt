/*
 * Draws the detail sheet's item row: the main item preview and, when extra items exist, a plus
 * sign and a square tile that groups them. DetailsSheet reads an AvatarBottomSheetDetailsUiState
 * and passes it to SmallItemsRow. SmallItemsRow places up to four previews in the tile's corners.
 * MoreItemsBadge takes the fourth corner when five or more small items exist.
 */
package app.avatar.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.AppTextStyles.titleTextStyle as textStyleTitle
import app.ui.modifier.offsetFraction
import com.selmenix.telsato.ui.bottomsheet.selector.ItemPreview
import com.selmenix.telsato.ui.bottomsheet.selector.ItemPreview as SmallItemPreview

@Composable
public fun DetailsSheet(modifier: Modifier = Modifier, state: AvatarBottomSheetDetailsUiState) {
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
    ItemPreview(modifier = Modifier.fillMaxHeight(), state = state.item)
    // With no small items, only the main preview is drawn; the plus sign and the tile are skipped
    // entirely.
    if (state.smallItems.isNotEmpty()) {
      Spacer(modifier = Modifier.width(16.dp))
      val colors = LocalAppColors.current
      val textStyle = textStyleTitle
      Text(text = "+", style = textStyle, color = colors.textPrimary)
      Spacer(modifier = Modifier.width(16.dp))
      // The tile takes 85% of the row height and becomes square from that height. It is pinned to
      // the top of the row, while the other children stay centred.
      SmallItemsRow(
        modifier = Modifier
          .fillMaxHeight(
            fraction = 0.85f,
          )
          .aspectRatio(1f, matchHeightConstraintsFirst = true)
          .align(Alignment.Top),
        state = state,
      )
    }
  }
}

@Composable
public fun MoreItemsBadge(count: Int, modifier: Modifier) {
  Box(
    modifier = modifier
      .background(
        Color(4293386213),
        RoundedCornerShape(percent = 12),
      ),
  ) {
    // A negative Y fraction passed to offsetFraction nudges the label slightly upward inside the
    // badge.
    Text(
      modifier = Modifier.offsetFraction(
        fractionX = 0f,
        fractionY = -.05f,
      ),
      text = "+$count",
      color = LocalAppColors.current.textPrimary,
      style = TextStyle(
        fontFamily = AppFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
      ),
    )
  }
}

@Composable
public fun SmallItemsRow(modifier: Modifier = Modifier, state: AvatarBottomSheetDetailsUiState) {
  // Counts the items beyond the first three. For example, five items give 2, four give 1, three
  // give 0, and fewer than three give a negative number.
  val moreCount = state.smallItems.size - 3
  Box(
    modifier = modifier
      .fillMaxSize()
      .background(
        Color(4293980400),
        RoundedCornerShape(percent = 12),
      ),
  ) {
    // Each corner cell is square and 40% of the tile's width, so two cells fit across each side.
    val smallModifier = Modifier.fillMaxWidth(0.4f).aspectRatio(1f)

    // Up to four previews, one per corner; the last corner shows the count of the remaining items instead.
    state.smallItems.take(4).forEachIndexed { index, item ->
      val alignment = when (index) {
        // Biases of ±0.8 keep each cell inset from the tile's edges rather than flush against
        // them.
        0 -> BiasAlignment(horizontalBias = -0.8f, verticalBias = -0.8f)
        1 -> BiasAlignment(horizontalBias = 0.8f, verticalBias = -0.8f)
        2 -> BiasAlignment(horizontalBias = -0.8f, verticalBias = 0.8f)
        else -> BiasAlignment(horizontalBias = 0.8f, verticalBias = 0.8f)
      }
      // The badge appears only from five items on. With five items, three previews plus "+2"
      // account for every item. With exactly four, moreCount is 1, so the fourth item shows as a
      // normal preview.
      if (moreCount >= 2 && index == 3) {
        MoreItemsBadge(
          count = moreCount,
          modifier = smallModifier.align(alignment = alignment),
        )
      } else {
        SmallItemPreview(
          state = item,
          modifier = smallModifier.align(alignment = alignment),
        )
      }
    }
  }
}
