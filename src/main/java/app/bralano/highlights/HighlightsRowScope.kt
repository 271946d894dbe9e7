/*
 * Fills a lazy list with one item per icon of a section and draws each icon as a 16 dp image. A
 * resource icon goes through painterResource, and a remote icon is loaded from its URL by
 * RemoteImage. The instance is itself the content lambda that LazyListScope receives, so invoke
 * runs inside that scope.
 */
package app.bralano.highlights

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.highlights.HighlightIconUi
import app.highlights.HighlightInfoUi
import app.ui.images.RemoteImage

class HighlightsRowScope(
    private val section: HighlightInfoUi
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // No keys are given, so items are told apart by position, and NullKeyLambda makes the
            // content type null for every icon.
            items(
                count = section.icons.size,
                key = null,
                contentType = { index -> NullKeyLambda(section.icons[index]) }
            ) { index ->
                val icon = section.icons[index]
                // Any other icon kind composes nothing and leaves an empty item.
                when (icon) {
                    is HighlightIconUi.ResIcon -> Image(
                        painter = painterResource(icon.res),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.Fit,
                    )

                    is HighlightIconUi.AsyncIcon -> RemoteImage(
                        icon.url,
                        modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.Fit,
                    )

                    else -> {}
                }
            }
        }
    }
}
