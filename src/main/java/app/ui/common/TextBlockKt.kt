/*
 * Shows an image painted from the given text, cropped unless another scale is given; a type check
 * on one state value decides the negated flag forwarded to the modifier wrapper.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import e7.c_2
import e7.q_2
import app.media.y_2

@Composable
fun TextBlock(
  modifier: Modifier = Modifier,
  text: String,
  contentScale: ContentScale = ContentScale.Crop,
) {
  val state = q_2.a(text)
  val loading = state.A.value is c_2.b_2.d_2
  Image(
    painter = state,
    contentDescription = null,
    modifier = y_2.e(modifier, !loading, null, 0L, 0L, 14),
    contentScale = contentScale,
  )
}
