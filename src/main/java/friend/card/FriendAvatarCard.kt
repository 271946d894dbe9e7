/*
 * Draws a friend avatar card in a ConstraintLayout. A cropped background image with a loading
 * placeholder sits across the top, and the avatar image is laid over it. Card and diamonds views
 * sit in the bottom corners. Both image URLs come from one builder resized to 512 and differ only
 * by file suffix.
 */
package friend.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image.transform.ImageUrlBuilder
import app.media.placeholder
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
internal fun ConstraintLayoutScope.FriendAvatarCard(cardState: FriendAvatarState) {
    val imageURL =
        remember(cardState.avatarUrl) {
            ImageUrlBuilder(cardState.avatarUrl).apply {
                addResize(512)
            }
        }
    val loader = LocalContext.current
    val itemBgRequest =
        remember(imageURL) {
            // apply changes the shared builder rather than a copy, so buildUrl must follow the
            // suffix change directly, as it does here.
            val requestURL =
                imageURL.apply {
                    this.suffix = "-onlybg.jpg"
                }
            ImageRequest
                .Builder(loader)
                .data(requestURL.buildUrl())
                .size(500)
                .build()
        }
    val itemRequest =
        remember(imageURL) {
            val requestURL =
                imageURL.apply {
                    this.suffix = "-nobg.png"
                }
            ImageRequest
                .Builder(loader)
                .data(requestURL.buildUrl())
                .size(500)
                .build()
        }

    // The ref names don't match their slots: footer holds CardView at bottom-end, and action holds
    // DiamondsView at bottom-start.
    val (header, action, footer, image) = createRefs()

    AsyncImage(
        model = itemBgRequest,
        modifier =
            Modifier
                .constrainAs(header, CardHeaderConstraints)
                .placeholder(isLoading = cardState.isLoading, shape = RectangleShape),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
    AsyncImage(
        model = itemRequest,
        modifier = Modifier.constrainAs(image, CardFooterConstraints),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )

    // The constraint objects are remembered per cardState, so a changed state rebuilds them with
    // its loading flag.
    CardView(
        modifier = Modifier.constrainAs(footer, remember(cardState) { CardButtonConstraints(cardState) }),
        card = cardState.card,
    )
    DiamondsView(
        modifier = Modifier.constrainAs(action, remember(cardState) { CardActionConstraints(cardState) }),
        diamonds = cardState.diamonds,
    )
}
