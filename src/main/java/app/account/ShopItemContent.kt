/*
 * Builds the header block of a lazy list from a shop details state: a large title and a smaller
 * grey description. Each text is padded horizontally, passed to shimmer with the loading flag and
 * a pill shape, and animates when its size changes. A small spacer separates the two texts, and a
 * spacer 1 dp taller than headerBottomSpacing closes the block.
 */
package app.account

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shopdetails.ShopDetailsUiState
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import placeholder.placeholderText
import app.media.placeholder as shimmer

/**
 * Returns a lambda instead of drawing directly, so a caller can hand it over as list item content.
 * The state is captured when shopItemContent is called, so a new state needs a new call.
 */
fun shopItemContent(dialog: ShopDetailsUiState): @Composable LazyItemScope.() -> Unit = {
  Text(
      text = placeholderText(30, dialog.title),
      modifier = Modifier
          .padding(horizontal = headerPadding)
          .shimmer(dialog.isLoading, RoundedCornerShape(50))
          .animateContentSize(),
      style = TextStyle(
          color = LocalSelmenixColors.current.textPrimary,
          fontSize = 32.sp,
          fontWeight = FontWeight.v,
          fontFamily = SelmenixFontFamily
      )
  )
  Spacer(Modifier.size(6.dp))
  Text(
      text = placeholderText(50, dialog.description),
      modifier = Modifier
          .padding(horizontal = headerPadding)
          .shimmer(dialog.isLoading, RoundedCornerShape(50))
          .animateContentSize(),
      style = TextStyle(
          color = Color(0xFF817B88),
          fontSize = 16.sp,
          fontWeight = FontWeight.s,
          fontFamily = SelmenixFontFamily
      )
  )
  Spacer(Modifier.size(headerBottomSpacing + 1.dp))
}
