/*
 * Provides Compose pieces for the feed details votes row: an options icon with a fixed tint, used
 * as the back button's content, and a ready-made row that calls Content with fixed values.
 */
package feed3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selmenix.squad.R

object FeedDetailsComposables {

    /**
     * A lambda value, so it can be passed directly as IconButton's content slot.
     */
    val feedDetailsContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.options),
            contentDescription = null,
            tint = Color(0xFF83798D)
        )
    }

    /**
     * Calling VotesRowContent() renders a row with 120 votes, full width, a white background, a
     * 7.1 ratio and a back action that does nothing.
     */
    object VotesRowContent {
        @Composable
        operator fun invoke() {
            Content(
                votes = 120,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(7.1f)
                    .background(Color.White),
                onBack = NoOpCallback
            )
        }
    }
}
