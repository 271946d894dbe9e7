/*
 * Draws the game thread body: a full-size column with a three-line separator band on top and the
 * feed below it. The feed reads the current FeedUiState and shares the caller's LazyListState, so
 * the caller can drive scrolling. Most feed callbacks are small wrappers that forward to the one
 * GameChatViewModel. Replies go to the caller's onReply, and comment callbacks are discarded
 * through IgnoreStringLambda.
 */
package app.gamethread

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feed4.FeedScreen
import app.feed4.FeedUiState
import app.feed4.GameChatViewModel
import app.graphics.paint.*

class GameThreadContentLambda(
    private val scrollState: LazyListState,
    private val uiState: State<FeedUiState>,
    private val viewModel: GameChatViewModel,
    private val onReply: (String, String, Boolean) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    // The animated scope and the Int parameter are not read in this body.
    @Composable
    override fun invoke(animatedScope: AnimatedVisibilityScope, composer: Composer, int: Int) {
        // The column fills all the space the caller gives it. The separator takes its natural
        // height, and the feed follows beneath it.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(k1_2.g)
        ) {
            // Separator band shown above the feed
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.5f)
            ) {
                // The band is a half-dp line, then a 5dp band, then another half-dp line, stacked
                // top to bottom. The parent alpha draws all three at half opacity.
                Divider(
                    modifier = Modifier,
                    thickness = 0.5.dp,
                    color = Color(4292467161)
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 5.dp,
                    color = Color(4294243572)
                )
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = Color(4292467161)
                )
            }
            // Reading uiState.value here ties this content to the state, so each new FeedUiState
            // recomposes the feed. The wrapper objects are rebuilt on each recomposition, and
            // every one of them holds the same view model.
            FeedScreen(
                state = uiState.value,
                lazyListState = scrollState,
                onClickAvatar = AvatarClickReference(
                    viewModel = viewModel,
                ),
                onDownVoted = DownVoteReference(
                    viewModel = viewModel,
                ),
                onUpVoted = UpVoteReference(viewModel = viewModel),
                onCommented = IgnoreStringLambda,
                onCommentModerationClick = CommentModerationReference(
                    viewModel = viewModel,
                ),
                onSortByClick = SortClickReference(
                    viewModel = viewModel,
                ),
                onExpandClick = ExpandClickReference(
                    viewModel = viewModel,
                ),
                onReply = onReply,
                onPostModeration = PostModerationReference(
                    viewModel = viewModel,
                ),
            )
        }
    }
}
