/*
 * Composable content that renders the empty feed state with the modifier and click handler given
 * at construction.
 */
package feed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.features.feed.EmptyFeedState

public class FeedScreenContentLambda public constructor(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    public operator fun invoke() {
        EmptyFeedState(
            modifier = modifier,
            onClick = onClick,
        )
    }

}
