/*
 * Draws one comment row with Compose, choosing between a small grey notice for moderated or
 * deleted comments and a full ConstraintLayout row. In the full row, the avatar and name label are
 * the anchors. The timestamp, body, action bar, thread line and disabled overlay are all placed
 * relative to them or to the parent. Callbacks about the comment itself receive state.id.
 * onUserClick receives either the author's publicId or a mention's userId. displayLeftLine is
 * passed unchanged to every placeholder modifier and to PostActions.
 */
package app.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.avatar4.AvatarComponents
import app.feed.actions.ActionsSize
import app.feed.actions.PostActions
import app.media.placeholder
import app.placeholder.placeholderText
import app.profile.usertext.StyledLabel
import app.theme.AppFontFamily
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import app.ui.constraint.setVisible
import app.ui.view.HtmlStringText
import com.selmenix.squad.R

/**
 * Renders a CommentItem state. Every callback defaults to a no-op, so callers wire only the ones
 * they need. spacing is a plain Float that becomes the bottom margin of the action bar in dp, so
 * the default of 20f leaves 20dp below the actions.
 */
@Composable
fun CommentItem(
    modifier: Modifier = Modifier,
    state: CommentItem,
    displayLeftLine: Boolean = false,
    spacing: Float = 20f,
    onMoreMenu: (String) -> Unit = {},
    onCopyText: (String) -> Unit = {},
    onReply: (String) -> Unit = {},
    onEdit: (String) -> Unit = {},
    onDelete: (String) -> Unit = {},
    onUserClick: (String) -> Unit = {},
    onLongClick: () -> Unit = {}
) {
        // Moderation is checked together with deletion. A comment flagged as both shows the
        // moderated text, because the text choice on the Text call below tests isModerate first.
        // None of the callbacks are attached in this branch, so the notice cannot be clicked.
        if (state.isModerate || state.isDeleted) {
            // The caller's modifier is applied here, with 8dp added on top, so the notice sits
            // lower than a full row given the same modifier.
            Column(modifier = modifier.padding(top = 8.dp)) {
                // A light grey bubble with 12dp corners and 16dp by 8dp inner padding holds the
                // notice text.
                Box(
                    modifier = Modifier
                        .background(
                            Color(0xfff3f3f8),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(
                        if (state.isModerate) stringResource(R.string.feed_comment_moderated)
                        else stringResource(R.string.feed_comment_deleted),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily
                        )
                    )
                }
                // Together with the 8dp line box and the spacer after it, this adds 16dp of height
                // below the bubble: 4 plus 8 plus 4.
                Spacer(modifier = Modifier.height(4.dp))
                // Short vertical line: the padding leaves only the last 2dp of the width painted
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .width(22.dp)
                        .padding(start = 20.dp)
                        .background(Color(0xffe7e7e7))
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        } else {
            // In the full row, the caller's modifier goes straight onto the layout with no extra
            // padding.
            ConstraintLayout(
                modifier = modifier
            ) {
                val (avatar, nameRow, body, timestamp, actionButton, menuAnchor) = createRefs()
                val mentionRow = createRef()
                val overlay = createRef()
                // The avatar is fixed at 44dp in the top-start corner. The name row starts 8dp
                // after its end, so the text column begins 52dp from the row's start.
                val avatarModifier = Modifier.constrainAs(avatar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    width = Dimension.value(44.dp)
                    height = Dimension.value(44.dp)
                }
                // The avatar reports the author's publicId, while a mention click reports the mention's userId.
                val onAvatarClick = { onUserClick(state.publicId) }
                // The click handler is attached only when the item is not disabled. Otherwise the
                // bare positioning modifier is used.
                AvatarComponents(
                    if (!state.isDisable) avatarModifier.composed { clickable(onClick = onAvatarClick) } else avatarModifier,
                    state.profileImage,
                    false,
                    url = state.profileImageUrl
                )

                // The name label sits 4dp below the top and 8dp after the avatar. The body and
                // action bar later align their start to this label.
                StyledLabel(
                    Modifier
                        .constrainAs(nameRow) {
                            top.linkTo(parent.top, margin = 4.dp)
                            start.linkTo(avatar.end, margin = 8.dp)
                        }
                        .placeholder(displayLeftLine),
                    state.role,
                    placeholderText(20, state.name)
                )
                // The more icon is pinned to the top-end at 24dp square and reports the comment
                // id. Its clicks are switched off with the enabled flag while the item is
                // disabled.
                Icon(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(menuAnchor) {
                            top.linkTo(parent.top, margin = 4.dp)
                            end.linkTo(parent.end)
                            width = Dimension.value(24.dp)
                            height = Dimension.value(24.dp)
                        }
                        .clickable(enabled = !state.isDisable) { onMoreMenu(state.id) },
                    tint = Color(0xff81838b)
                )
                // The timestamp has no top constraint. It is bottom-aligned with the name label
                // and placed 4dp after it, so both share a baseline region on one line.
                Text(
                    placeholderText(4, state.time),
                    modifier = Modifier
                        .constrainAs(timestamp) {
                            bottom.linkTo(nameRow.bottom)
                            start.linkTo(nameRow.end, margin = 4.dp)
                        }
                        .placeholder(displayLeftLine),
                    style = TextStyle(
                        color = Color(0xff83798d),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                )
                // The body hangs directly under the name label and stretches from the label's
                // start to the parent's end. Pending comments draw both the plain text and the
                // mention style at 0.6 alpha. A mention click looks up the first mention whose
                // username matches the clicked text without its first character. If no mention
                // matches, nothing is reported.
                HtmlStringText(
                    Modifier
                        .constrainAs(body) {
                            top.linkTo(nameRow.bottom, margin = 0.dp)
                            start.linkTo(nameRow.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .placeholder(displayLeftLine),
                    state.comment,
                    TextStyle(
                        color = Color.Black.copy(alpha = if (state.isPending) 0.6f else 1f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    ),
                    AppFontFamily
                        .withWeight(FontWeight.Bold)
                        .withSize(16.sp)
                        .withColor(Color(0xff6422de).copy(alpha = if (state.isPending) 0.6f else 1f)),
                    { username ->
                        // The clicked mention carries a prefix character before the user name
                        state.mentions.firstOrNull { it.username == username.substring(1) }
                            ?.userId
                            ?.let { onUserClick(it) }
                    },
                    onLongClick
                )
                // The action bar sits 12dp under the body and spans the same column as the body.
                // Its bottom link to the parent sets the row's bottom edge, so the row's height
                // grows with spacing. Each action lambda forwards the comment id to the matching
                // callback.
                PostActions(
                    Modifier.constrainAs(actionButton) {
                        top.linkTo(body.bottom, margin = 12.dp)
                        start.linkTo(nameRow.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = spacing.dp)
                        width = Dimension.fillToConstraints
                    },
                    state.actionState,
                    ActionsSize.Small,
                    displayLeftLine,
                    { onCopyText(state.id) },
                    { onReply(state.id) },
                    { onEdit(state.id) },
                    { onDelete(state.id) }
                )
                // The thread line is 1dp wide, with its start and end tied to the avatar's start
                // and end, which centres it under the avatar. Its height fills the space from 4dp
                // below the avatar to 4dp above the row's bottom.
                Box(
                    modifier = Modifier
                        .constrainAs(mentionRow) {
                            top.linkTo(avatar.bottom, margin = 4.dp)
                            bottom.linkTo(parent.bottom, margin = 4.dp)
                            start.linkTo(avatar.start)
                            end.linkTo(avatar.end)
                            width = Dimension.value(1.dp)
                            height = Dimension.fillToConstraints
                            // The line is laid out only when state.showLine is true.
                            setVisible(state.showLine)
                        }
                        .background(Color(0xffe7e7e7), CircleShape)
                )
                // Translucent cover over the whole item while it is disabled
                Box(
                    modifier = Modifier
                        .constrainAs(overlay) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            // The overlay is declared last, so it is drawn above every earlier
                            // child. It fills the whole row with white at 0.7 alpha. Click
                            // blocking for the avatar and menu is handled separately by their
                            // isDisable checks.
                            setVisible(state.isDisable)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .background(Color.White.copy(alpha = 0.7f))
                )

            }
        }
}
