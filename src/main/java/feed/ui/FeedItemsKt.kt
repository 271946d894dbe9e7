/*
 * Renders one feed entry as a Compose column: an optional clickable header, a ConstraintLayout
 * that stacks a banner above an avatar and the post body, then the first comment and a reply
 * toggle. FeedItem takes a FeedUIModel and a set of callbacks and passes them on to
 * FeedsHomeHeader and FeedCommentItem, so many callbacks reach a child under a different name than
 * the one they carry in FeedItem. One animated alpha, driven by state.disable, dims the header,
 * the avatar and the body together. The header, body and comment-row click areas each remember
 * their own interaction source, keyed by a tag, and show no ripple.
 */
package feed.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.banner.GameLightBanner
import app.comment.CommentItem
import app.comment.CommentRow
import app.feed.actions.PostActions
import app.feed.actions.PostContent
import app.feed7.ReplyToggleRow
import app.challenge3.GameLightBannerInfoUiState
import app.logging.LocalEventListener
import app.post.ui.AuthorHeader
import app.post.ui.PagerScreen
import app.reactions.ReactionsRow
import app.ui.card.clickable as taggedClickable
import app.ui.transition.setSelection
import com.selmenix.social.R
import feed.ui2.FeedUIModel
import ui.autosize.SpacerHeight as VerticalSpacer

/**
 * Builds a single feed card from state. When state.disable is true the target alpha is 0.6,
 * otherwise 1.0, while enabled is forwarded unchanged to the children. The item id is appended to
 * each click tag, so every card keys its own interaction source. Callbacks typed (String, String?)
 * receive state.id plus either null or the first comment's comment field.
 */
@Composable
fun FeedItem(
    modifier: Modifier = Modifier,
    state: FeedUIModel,
    enabled: Boolean,
    onBack: () -> Unit = {},
    onSearchQueryChange: (String, String?) -> Unit = { _, _ -> },
    onItemClick: (String, String?) -> Unit = { _, _ -> },
    onFollow: (String) -> Unit = {},
    onSave: () -> Unit = {},
    onFilterChange: (String) -> Unit = {},
    onRefresh: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    onReply: () -> Unit = {},
    onExpand: (String) -> Unit = {},
    onCollapse: (String) -> Unit = {},
) {
    // Calculate opacity based on interaction state
    val targetAlpha = if (state.disable) 0.6f else 1.0f

    // Animate the alpha value for smooth transitions
    val bodyAlpha = animateFloatAsState(targetAlpha, label = "FeedItemBodyAlpha")

    // Children stack vertically in a fixed order: header, the constrained banner/avatar/body
    // block, the first comment, then the reply toggle. The header appears only when
    // interactionHeader is non-null.
    Column(modifier = modifier) {
        // Check if we should render header
        state.interactionHeader?.let { header ->
            val headerTag = "HeaderClickFeedItem" + state.id
            // Alpha is applied here as a modifier, whereas inside the ConstraintLayout it is set
            // through the constraint scope.
            val headerModifier = Modifier
                .fillMaxWidth()
                .alpha(bodyAlpha.value)
                .composed {
                    // Click without ripple, interaction source kept per tag
                    val interactionSource = remember(headerTag) { MutableInteractionSource() }
                    // A tap on the header calls onBack, not onItemClick.
                    clickable(interactionSource = interactionSource, indication = null, onClick = { onBack() })
                }

            AuthorHeader(headerModifier, header, enabled)
        }

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The line ref is attached only when there are comments; the other three refs are
            // always placed.
            val (line, avatar, content, media) = createRefs()

            // The banner is always composed. When state.banner is null, a
            // GameLightBannerInfoUiState(0) is passed and setSelection receives false.
            GameLightBanner(
                Modifier
                    .constrainAs(media) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        setSelection(state.banner != null)
                        // fillToConstraints stretches the banner between the parent's start and
                        // end.
                        width = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape(8.dp)),
                state.banner ?: GameLightBannerInfoUiState(0),
            )

            FeedAvatar(
                Modifier
                    .taggedClickable("FeedItemAuthorClicked" + state.id, onClick = onSave)
                    .constrainAs(avatar) {
                        start.linkTo(parent.start)
                        // The avatar and the body are both linked 16dp below the banner, so they
                        // share a top edge.
                        top.linkTo(media.bottom, 16.dp)
                        height = Dimension.value(44.dp)
                        // The height is fixed at 44dp and the 1:1 ratio derives the width, so the
                        // avatar is 44 by 44dp.
                        width = Dimension.ratio("1.0:1.0")
                        alpha = bodyAlpha.value
                    }
                    .clip(RoundedCornerShape(31)),
                state.avatar,
                enabled,
            )

            // Thread line from the avatar down to the comments
            if (state.comments.isNotEmpty()) {
                // The 1dp thread line starts 4dp below the avatar and stretches to the bottom of
                // the ConstraintLayout.
                Spacer(
                    modifier = Modifier
                        .constrainAs(line) {
                            top.linkTo(avatar.bottom, 4.dp)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start, 4.dp)
                            width = Dimension.value(1.dp)
                            height = Dimension.fillToConstraints
                        }
                        .background(Color(0xFFE7E7E7), RoundedCornerShape(24.dp))
                )
            }

            // The body's callbacks are remapped: onBack calls onSearchQueryChange(state.id, null),
            // onRefresh calls onItemClick(state.id, null), onDismiss and onSave both go to
            // FeedItem's onBack, onFollow goes to onDismiss, onItemClick to onReply, and
            // onFilterChange to onExpand.
            FeedsHomeHeader(
                modifier = Modifier.constrainAs(content) {
                    top.linkTo(media.bottom, 16.dp)
                    // The body begins 8dp after the avatar's end, which is 44 + 8 = 52dp from the
                    // parent's start, and fills the rest of the width.
                    start.linkTo(avatar.end, 8.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    alpha = bodyAlpha.value
                },
                enabled = enabled,
                state = state,
                onBack = { onSearchQueryChange(state.id, null) },
                onRefresh = { onItemClick(state.id, null) },
                onDismiss = onBack,
                onSearchQueryChange = onFilterChange,
                onItemClick = onReply,
                onFollow = onDismiss,
                onSave = onBack,
                onFilterChange = onExpand,
            )
        }

        // Render the first comment
        state.comments.firstOrNull()?.let { comment ->
            FeedCommentItem(
                commentId = "CommentClickFeedItem${state.uniqueId}",
                comment = comment,
                isHeader = state.hasReplies,
                onFollow = onFollow,
                onClick = { _ -> onSearchQueryChange(state.id, state.comments.firstOrNull()?.comment) },
                onLongClick = { _ -> onItemClick(state.id, state.comments.firstOrNull()?.comment) },
                onFilterChange = onFilterChange,
                onRefresh = onRefresh,
            )
        }

        // Render reply toggle when there are more replies
        if (state.hasReplies) {
            // The toggle is shown only when hasReplies is true. It is shifted 3.5dp to the left,
            // and its click passes a string id to onRefresh.
            ReplyToggleRow(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 8.dp)
                    .offset(x = (-3.5).dp),
                count = 0,
                onClick = {
                    // Use the first comment's ID, falling back to the item ID
                    val replyId = state.comments.firstOrNull()?.comment ?: state.id
                    onRefresh(replyId)
                },
            )
        }
    }
}

/**
 * Draws one comment row with a thread line and a tree icon behind it. isHeader sets the line's
 * length: the full box height when true, otherwise 31% of the height.
 */
@Composable
fun FeedCommentItem(
    modifier: Modifier = Modifier,
    commentId: String,
    comment: CommentItem,
    isHeader: Boolean = true,
    onFollow: (String) -> Unit = {},
    onClick: (String) -> Unit = {},
    onLongClick: (String) -> Unit = {},
    onFilterChange: (String) -> Unit = {},
    onRefresh: (String) -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .drawWithContent {
                // drawContent runs first, so the line is painted over the children. The line sits
                // 4.5dp from the left; for a 100px-tall box with isHeader false it runs from 0 to
                // 31px.
                drawContent()
                // Thread line; drawn full height only when more replies follow
                drawLine(
                    color = Color(0xFFE7E7E7),
                    start = Offset(4.5.dp.toPx(), 0.0f),
                    end = Offset(4.5.dp.toPx(), if (isHeader) size.height else size.height * 0.31f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
    ) {
        // The icon is pinned top-left and shifted 4dp right, close to the line at 4.5dp.
        Image(
            painter = painterResource(R.drawable.ic_comment_tree),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = 4.dp),
        )
        // A 12dp start padding keeps the row clear of the line and the icon. The same callbacks
        // are also handed to CommentRow by position, along with false and 0.
        CommentRow(
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterEnd)
                .padding(start = 12.dp, top = 4.dp)
                .composed {
                    // Keying remember on commentId gives a new interaction source whenever the id
                    // changes; a tap on the row calls onRefresh with comment.comment.
                    val interactionSource = remember(commentId) { MutableInteractionSource() }
                    clickable(interactionSource = interactionSource, indication = null, onClick = { onRefresh(comment.comment) })
                },
            comment,
            false,
            0,
            onFollow,
            onClick,
            onLongClick,
            onFilterChange,
            onRefresh,
        )
    }
}

/**
 * Stacks the title block, the reactions row, an 8-unit spacer and the post content in a column.
 * Every String callback receives state.id rather than a value coming from the child.
 */
@Composable
fun FeedsHomeHeader(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    state: FeedUIModel,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSearchQueryChange: (String) -> Unit = {},
    onItemClick: () -> Unit = {},
    onFollow: () -> Unit = {},
    onSave: () -> Unit = {},
    onFilterChange: (String) -> Unit = {},
) {
    // A CompositionLocal can only be read during composition, so the listener is captured here for
    // use in the share lambda.
    val eventListener = LocalEventListener.current
    Column(modifier = modifier) {
        val headerTag = "FeedsHomeScreenHeader" + state.id
        // A tap on the title block calls onDismiss, and its trailing lambda calls onFilterChange
        // with state.id.
        PagerScreen(
            Modifier.composed {
                val interactionSource = remember(headerTag) { MutableInteractionSource() }
                clickable(interactionSource = interactionSource, indication = null, onClick = { onDismiss() })
            },
            state.title,
            state.avatar,
            enabled,
            { onFilterChange(state.id) },
        )
        // Share goes straight to the event listener with state.id instead of to a parameter
        // callback.
        ReactionsRow(
            Modifier.fillMaxWidth(),
            enabled,
            reactions = state.reactions,
            onSaveClick = onSave,
            onFollowClick = onFollow,
            onShareClick = { eventListener.onShare(state.id) },
        )
        VerticalSpacer(height = 8)
        // onLinkClick sends state.id to onSearchQueryChange, not the clicked link, while a mention
        // tap calls onItemClick.
        PostContent(
            Modifier.fillMaxWidth(),
            state.body,
            PostActions.Big,
            onClick = onBack,
            onLongClick = onRefresh,
            onLinkClick = { onSearchQueryChange(state.id) },
            onMentionClick = onItemClick,
        )
    }
}
