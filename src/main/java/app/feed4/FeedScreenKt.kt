/*
 * Renders the feed screen as a thin wrapper over FeedList. It passes FeedList the items and
 * loading flag from a FeedUiState, plus a header row built from that same state. Every event
 * callback goes straight through to FeedList unchanged, so the screen holds no state of its own.
 * The caller owns the LazyListState and reacts to events by supplying a new FeedUiState. The
 * header shows a pluralized post count at the start and a tappable sort label with an icon at the
 * end, both routing taps to onSortClick, followed by a divider.
 */
package app.feed4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.feed6.FeedList
import app.theme.LocalAppColors
import com.selmenix.squad.R

/**
 * Every callback defaults to a no-op lambda, so a caller that leaves one out simply ignores that
 * event.
 */
@Composable
fun FeedScreen(
    modifier: Modifier = Modifier,
    state: FeedUiState,
    listState: LazyListState,

    onTextChanged: (txt: String) -> Unit = {},
    onFeedClicked: (feedId: String, username: String) -> Unit = {_, _ ->},
    onFeedLongClicked: (feedId: String, username: String) -> Unit = {_, _ ->},
    onCommentClicked: (feedId: String) -> Unit = {},
    onLikeClicked: (feedId: String) -> Unit = {},
    onShareClicked: (feedId: String) -> Unit = {},

    onRefresh: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onMenuClicked: (feedId: String) -> Unit = {},
    onReportConfirmed: (feedId: String, reason: String, block: Boolean) -> Unit = { _, _, _ -> },
    onDismiss: (title: String) -> Unit = { },
) {
    // The header lambda reads state.sortType and state.postCount, so the header shows new values
    // whenever a state with different values is passed in.
    FeedList(
        modifier = modifier,
        listState = listState,
        feeds = state.feeds,
        isLoading = state.isLoading,
        headerContent = {
            PostCountHeader(
                modifier = Modifier.fillMaxWidth(),
                sortType = state.sortType,
                postCount = state.postCount,
                onSortClick = onSortClick,
            )
        },
        swipeSensitivity = 100,
        onTextChanged = onTextChanged,
        onFeedClicked = onFeedClicked,
        onFeedLongClicked = onFeedLongClicked,
        onCommentClicked = onCommentClicked,
        onLikeClicked = onLikeClicked,
        onShareClicked = onShareClicked,
        onRefresh = onRefresh,
        onMenuClicked = onMenuClicked,
        onReportConfirmed = onReportConfirmed,
        onDismiss = onDismiss,
    )
}

@Composable
private fun PostCountHeader(
    modifier: Modifier = Modifier,
    sortType: SortType,
    postCount: Int,
    onSortClick: () -> Unit,
) {
    // Base style shared by the count and the sort text; the sort text copies it with only the
    // color replaced.
    val textStyle = TextStyle(
        color = LocalAppColors.current.newDark,
        fontSize = 16.sp,
        fontWeight = FontWeight.f
    )
    Column(modifier = modifier) {
        // The vertical padding is applied outside the fixed height, making the row 36dp tall (6 +
        // 24 + 6). The horizontal padding comes after the height and only affects width.
        Row(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .height(24.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The count selects the locale's plural form, so in English 1 picks the "one" form and
            // 5 the "other" form. The same number string fills both format arguments.
            Text(
                text = pluralStringResource(id = R.plurals.common_post_count, count = postCount, postCount.toString(), postCount.toString()),
                style = textStyle,
            )
            // Takes all leftover width, pushing the sort text and the icon against the end of the
            // row.
            Spacer(Modifier.weight(1f))
            Text(
                text = buildAnnotatedString {
                    // The prefix and the space keep the base weight from the text style. Only the
                    // sort type name gets the span, which changes its weight; the span's color
                    // matches the text style's color.
                    append(stringResource(R.string.common_sortBy))
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color(0xFF6B28E6),
                            fontWeight = FontWeight.c
                        )
                    ) {
                        append(sortTypeLabel(sortType))
                    }
                },
                // Clickable without ripple indication
                modifier = Modifier.composed {
                    // Wrapping in composed lets remember run during composition, so each element
                    // keeps its own interaction source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onSortClick() }
                },
                style = textStyle.copy(color = Color(0xFF6B28E6)),
            )
            // Tapping the icon calls the same onSortClick as the text, so either target triggers
            // the sort action. The icon is drawn rotated a quarter turn counterclockwise.
            Icon(
                w0.b_2.a(),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(-90f)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onSortClick() }
                    },
                tint = Color(0xFF6B28E6),
            )
        }

        // A 1dp full-width line separates the header from the feed items below it.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFF2F3F8),
            thickness = 1.dp,
        )
    }
}
