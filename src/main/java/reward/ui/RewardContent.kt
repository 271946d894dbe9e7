/*
 * Holds the check-mark content that RewardCard shows through AnimatedVisibility. The lambda is
 * typed with an AnimatedVisibilityScope receiver, so it can be passed directly as the content
 * argument. Keeping it in an object gives every card the same lambda instance.
 */
package reward.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmenix.social.R
import androidx.compose.foundation.Image as ImageComposable

object RewardContent {
    /**
     * The background comes before the padding, so the purple circle fills the full 16dp and the
     * check drawable is drawn in the inner 8dp (16 − 2×4).
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        ImageComposable(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .background(
                    color = Color(0xFF702CE5),
                    shape = CircleShape
                )
                .padding(4.dp)
        )
    }
}
