/*
 * Wraps TermsText in a composable function object, so the terms link, its modifier and its click
 * handler can be passed around as content.
 */
package app.rewards4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TermsLinkContent(
    private val modifier: Modifier,
    private val onTermsClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        app.rewards4.TermsText(
            modifier,
            onTermsClick
        )
    }
}
