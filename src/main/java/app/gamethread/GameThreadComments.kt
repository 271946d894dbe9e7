/*
 * Renders a game thread as a white full-size column: a faded three-line separator band, then a
 * lazy list. The list's first item is the post-count and sort row, and the rest come from
 * uiState.feeds, each drawn by its FeedListItem kind. Every tap goes either to the
 * GameChatViewModel through the ...Reference wrappers or to onReply. The only scroll state is the
 * caller's listState.
 */
package app.gamethread

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed4.FeedUiState
import app.feed4.GameChatViewModel
import app.feed4.sortTypeLabel
import app.theme.AppFontFamily
import com.selmenix.features.feed.FeedListItem
import com.selmenix.squad.R
import feed.ui2.FeedCard
import feed.ui2.FeedUIModel

/**
 * The game thread's messages under a separator band: the post count and sort order, then one row
 * per message. [onReply] opens a message's comments (feed id, comment id, whether to start typing).
 */
@Composable
fun GameThreadComments(
    listState: LazyListState,
    uiState: FeedUiState,
    viewModel: GameChatViewModel,
    onReply: (String, String, Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The alpha covers the whole band, so all three dividers show at half strength over the
        // white background.
        Column(modifier = Modifier.fillMaxWidth().alpha(0.5f)) {
            Divider(thickness = 0.5.dp, color = Color(4292467161))
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 5.dp, color = Color(4294243572))
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp, color = Color(4292467161))
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                    // The count is both the plural selector and the first two format arguments, so
                    // the plural text may place it in either placeholder.
                    Text(
                        pluralStringResource(R.plurals.common_post_count, uiState.postCount, uiState.postCount.toString(), uiState.postCount.toString()),
                        modifier = Modifier.weight(1f),
                        style = TextStyle(color = Color.Black, fontSize = 16.sp, fontFamily = AppFontFamily),
                    )
                    // Only this text is clickable for sorting, not the whole row; the count beside
                    // it takes the remaining width through weight(1f).
                    Text(
                        stringResource(R.string.common_sortBy) + " " + uiState.sortType.sortTypeLabel(),
                        modifier = Modifier.clickable(onClick = SortClickReference(viewModel)),
                        style = TextStyle(color = Color(0xFF6B28E6), fontSize = 16.sp, fontFamily = AppFontFamily),
                    )
                }
            }
            // Keys come from getKey and must be unique within the list, because LazyColumn throws
            // on a repeated key. LoadSeparator and LoadingItem both draw only an ellipsis and take
            // no taps.
            items(uiState.feeds, key = { it.getKey() }) { item ->
                when (item) {
                    is FeedListItem.FeedEntryItem -> GameThreadMessage(item.feed, viewModel, onReply)
                    is FeedListItem.FeedGroupSeparator -> Text(
                        item.title,
                        modifier = Modifier.clickable { ExpandClickReference(viewModel)(item.groupId) }.padding(16.dp),
                    )
                    is FeedListItem.LoadSeparator, FeedListItem.LoadingItem -> Text("…", modifier = Modifier.padding(16.dp))
                }
            }
        }
    }
}

/** One message: author (a tap opens the profile), text, votes (taps vote), comments (a tap opens them) and the moderation menu. */
@Composable
private fun GameThreadMessage(feed: FeedUIModel, viewModel: GameChatViewModel, onReply: (String, String, Boolean) -> Unit) {
    // A tap on the message opens its comments with an empty comment id and false, while the
    // comment count below passes true to start typing. Inner clickables take their own taps, so
    // tapping the author, a vote or the menu does not also open the comments.
    Column(modifier = Modifier.fillMaxWidth().clickable { onReply(feed.id, "", false) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // When publicId is null, tapping the author does nothing.
        Text(
            feed.author.name,
            modifier = Modifier.clickable { feed.author.publicId?.let(AvatarClickReference(viewModel)) },
            style = TextStyle(color = Color.Black, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily),
        )
        (feed.content as? FeedCard.Standard)?.text?.let { Text(it, style = TextStyle(color = Color.Black, fontFamily = AppFontFamily)) }
        // Content other than a FeedCard.Standard with non-null text shows no text line above this
        // row.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text("▲ ${feed.stats.upVoteCount}", modifier = Modifier.clickable { UpVoteReference(viewModel)(feed.id, null) })
            Text("▼ ${feed.stats.downVoteCount}", modifier = Modifier.clickable { DownVoteReference(viewModel)(feed.id, null) })
            Text("💬 ${feed.stats.commentCount}", modifier = Modifier.clickable { onReply(feed.id, "", true) })
            Text("⋯", modifier = Modifier.clickable { PostModerationReference(viewModel)(feed.id) })
        }
    }
}
