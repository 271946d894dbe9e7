/*
 * Shows a banner image at the aspect ratio of its stated size, with rounded corners. When the
 * state carries a link, tapping the image opens it through a navigator taken from the hosting
 * activity.
 */
package app.experiment.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.viewmodel.flow.findActivity
import app.deeplink2.DeeplinkNavigator
import app.deeplink2.NavigatorProvider
import dagger.hilt.android.EntryPointAccessors
import games.ui.state.NewsBannerUiState
import ui.corner.CornerShapes.dpShape
import coil.compose.AsyncImage

@Composable
fun ExperimentCard(
  modifier: Modifier,
  state: NewsBannerUiState,
) {
  val activity = findActivity()
  // The navigator is looked up only once, on first composition. An activity must be found, because
  // the `!!` throws otherwise.
  val navigator = remember {
    EntryPointAccessors.fromActivity(activity!!, NavigatorProvider::class.java).getNavigator()
  }
  // The ratio is width over height; for example, a size of 320 by 160 gives 2.0.
  val imageRatio = state.size.width.toFloat() / state.size.height.toFloat()
  val url = state.linkUrl
  // Clicks are disabled when there is no link, so open is only reached with a URL present.
  val openNavigationModifier = Modifier.clickable(enabled = url != null) {
    DeeplinkNavigator.open(navigator, url)
  }
  AsyncImage(
    model = state.image,
    contentDescription = null,
    modifier = modifier
      .aspectRatio(imageRatio)
      .clip(dpShape(16))
      .then(openNavigationModifier),
    contentScale = ContentScale.FillBounds,
  )
}
