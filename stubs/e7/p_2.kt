// Stands in for coil-compose under its e7 names: AsyncImagePainter (c_2, the real type) and the AsyncImage composable,
// by name and as p_2.a; both hand on to coil's AsyncImage.
package e7

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

typealias c_2 = AsyncImagePainter

@Composable
fun AsyncImage(
    model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit,
) = coil.compose.AsyncImage(model, contentDescription, modifier, contentScale = contentScale)

object p_2 {
    @Composable
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
        AsyncImage(model, contentDescription, modifier, contentScale)
}
