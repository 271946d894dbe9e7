/*
 * Supplies a composable lambda that shows a small spinner while comments load and the see-comments
 * label otherwise. The public lambda forwards its Boolean to a private invoke-object, so callers
 * pass only the loading flag.
 */
package app.feed7

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import androidx.compose.ui.text.font.FontWeight

object CommentLabelComposables {

    // Comment label, or a small loader while loading
    val commentLabel: @Composable (Boolean) -> Unit = { isLoading ->
        CommentLabelContent(isLoading = isLoading)
    }

    private object CommentLabelContent {
        @Composable
        operator fun invoke(isLoading: Boolean) {
            // The spinner replaces the label while loading, so the two are never shown together.
            if (isLoading) {
                // Kept at 16dp with a 1dp stroke so it takes roughly the space of one line of 16sp
                // text.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 1.dp,
                )
            } else {
                // The colour comes from LocalAppColors, so it follows whichever theme provider is
                // active.
                Text(
                    text = stringResource(R.string.feed_comments_see_comments),
                    style = TextStyle(
                        color = LocalAppColors.current.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = AppFontFamily,
                    ),
                )
            }
        }
    }
}
