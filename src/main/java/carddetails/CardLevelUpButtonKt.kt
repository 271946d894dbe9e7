/*
 * Draws the contents of the card level-up button. While state.isPending is true it crossfades to a
 * white spinner, and otherwise it shows the label with an optional trailing icon. The text and its
 * color come from state, and both branches are centered in the area set by the caller's modifier.
 */
package carddetails

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.ShrinkingColorText
import app.theme.AppFontFamily
import app.theme.LocalAppColors

@Composable
internal fun CardLevelUpButton(
    modifier: Modifier = Modifier,
    state: CardLevelUpButtonUi,
) {
    // Crossfade is keyed only on isPending, so text or icon changes while not pending update in
    // place without a fade.
    Crossfade(
        targetState = state.isPending,
        modifier = modifier,
        label = "pending_animation"
    ) { isPending ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (isPending) {
                val colors = LocalAppColors.current

                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = colors.white
                )

            } else {
                // animateContentSize animates the row's width when the text length changes or the
                // icon appears or disappears. The Box keeps the row centered while it resizes.
                Row(
                    modifier = Modifier.animateContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ShrinkingColorText(
                        text = state.text,
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W600,
                            color = state.textColor,
                            fontFamily = AppFontFamily
                        )
                    )

                    // The spacer is inside let, so no gap remains when icon is null. The icon is a
                    // drawable resource id passed to painterResource.
                    state.icon?.let {
                        Spacer(modifier = Modifier.width(8.dp))
                        // A null contentDescription marks the icon as decorative. FillHeight
                        // scales it to 32dp tall and keeps its aspect ratio.
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.height(32.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }
        }
    }
}
