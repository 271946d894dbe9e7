package app.avatar4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Loads the avatar image at imageUrl into the given bounds. */
@Composable
fun showAvatarImage(modifier: Modifier, imageUrl: String, scale: ContentScale) {
    AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier, contentScale = scale)
}
