/*
 * Keeps a modifier, title and MatchResult2 so that invoke can compose JerseyBadge again later with
 * exactly those arguments.
 */
package app.chat.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge3.MatchResult2

class ItemRowLambda(
    val modifier: Modifier,
    val title: String,
    val matchResult: MatchResult2,
    val changedFlags: Int,
    val defaultFlags: Int,
) {
    /**
     * Calls JerseyBadge again with the captured arguments.
     */
    @Composable
    operator fun invoke() {
        JerseyBadge(modifier, title, matchResult)
    }
}
