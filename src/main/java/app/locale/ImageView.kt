/*
 * Draws an ImageSource in Compose. URLs load through Coil's AsyncImage and resource ids through
 * painterResource, both with no content description.
 */
package app.locale

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

@Composable
fun ImageView(
    modifier: Modifier = Modifier,
    state: ImageSource,
    contentScale: ContentScale = ContentScale.Crop
) {
    // The when needs no else branch because ImageSource is sealed, so adding a subclass will not
    // compile until it gets a branch here.
    when (state) {
        is ImageSource.UrlImage -> AsyncImage(model = state.url, contentDescription = null, modifier = modifier, contentScale = contentScale)
        is ImageSource.ResourceImage -> Image(painter = painterResource(state.resId), contentDescription = null, modifier = modifier, contentScale = contentScale)

    }

}
