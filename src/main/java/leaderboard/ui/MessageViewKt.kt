/*
 * Renders a MessageState as a horizontally centred row of white title-style text. A Message shows
 * only its text. A Price adds the price with an x in front and, when an icon is set, a 25 dp
 * image.
 */
package leaderboard.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTextStyles
import app.theme.withColor
import ui.autosize.SpacerHeight
import androidx.compose.ui.graphics.Color

@Composable
fun MessageView(
    modifier: Modifier = Modifier,
    state: MessageState,
) {
    // Adds 17 dp of vertical padding on top of whatever modifier the caller passes.
    Row(
        modifier = modifier.padding(vertical = 17.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Picks the layout by subtype. The two branches differ only in the price text, the spacers
        // and the icon.
        when(state) {
            is MessageState.Message -> {
                Text(
                    text = state.message,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleTextStyle.withColor(Color.White),
                )
            }
            is MessageState.Price -> {
                Text(
                    text = state.message,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleTextStyle.withColor(Color.White),
                )
                SpacerHeight(height = 2.dp)
                // Example: a price of 3 is rendered as x3.
                Text(
                    text = "x${state.price}",
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.titleTextStyle.withColor(Color.White),
                )
                SpacerHeight(height = 5.dp)
                // A null icon draws nothing. Otherwise the image is sized at 25 dp, and the 2 dp
                // vertical padding inside that size leaves 21 dp of height for the drawable.
                state.icon?.let {
                    Image(
                        painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .size(25.dp)
                            .padding(vertical = 2.dp)
                    )
                }
            }
        }
    }
}
