/*
 * Holds two composable slot lambdas as shared values. One is for an AnimatedVisibility scope and
 * shows EmptyGameThreadState. The other is a RowScope button label showing the localized OK text
 * in the app font. Each lambda is created once inside a private object, so every caller gets the
 * same instance.
 */
package app.gamethread

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.theme.AppFontFamily
import com.selmenix.social.R

object ComposeContents {
    /**
     * Use as the content of an AnimatedVisibility, where it renders the empty game-thread state.
     */
    val animatedVisibilityContent: @Composable (AnimatedVisibilityScope.() -> Unit) =
        AnimatedVisibilityContent.instance

    /**
     * Use as the content of a Row-scoped button, such as a text button.
     */
    val textButtonContent: @Composable (RowScope.() -> Unit) =
        OkButtonContent.instance

    private object AnimatedVisibilityContent {
        val instance: @Composable (AnimatedVisibilityScope.() -> Unit) = {
            EmptyGameThreadState()
        }
    }

    private object OkButtonContent {
        /**
         * stringResource resolves in composition, so the label follows the current locale's
         * resources.
         */
        val instance: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(R.string.common_ok),
                style = TextStyle(fontFamily = AppFontFamily)
            )
        }
    }

}
