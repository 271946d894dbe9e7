/*
 * Composable function object that draws a profile section for a header, passing along the retry
 * callback.
 */
package app.profile.recap

import androidx.compose.runtime.Composable
import app.locale.ListItem.HeaderItem

private class StatsSectionUpdateLambda(
    private val content: HeaderItem,
    private val onRetry: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ProfileSection(
            content = content,
            onRetry = onRetry
        )
    }

}
