/*
 * Renders a one-row preview of a game item's comments: the author or a fallback label, a
 * single-line comment that fills the leftover width, then a comment-count badge and, when an event
 * count is present, a game-event badge. GameItemCommentCard takes every value from
 * GameItemCommentUiState and hands each badge to CommentBadge. CommentBadge draws an icon and a
 * number on a rounded background and switches both to a highlight color when hasNew is set.
 */
package app.games.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import counts.displayCount
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppFontFamily
import com.selmenix.squad.R

@Composable
fun GameItemCommentCard(modifier: Modifier, state: GameItemCommentUiState) {

    // Both texts share one font family and size, so the author and the comment render at the same
    // scale.
    val fontFamily = AppFontFamily
    val fontSize = 14.sp

    Row(modifier) {
        // A null author falls back to the first-comment string resource.
        Text(
            text = state.author ?: stringResource(R.string.game_thread_card_first_comment),
            modifier = Modifier.offset(y = 1.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = fontSize,
                fontWeight = FontWeight.W600,
                fontFamily = fontFamily,
            )
        )
        HorizontalSpacer(width = 4.dp)
        // weight(1f) gives the comment all the width left after the author and badges, so long
        // text is cut to one line with an ellipsis instead of pushing the badges off the row.
        Text(
            text = state.comment,
            modifier = Modifier.offset(y = 1.dp).weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.Black,
                fontSize = fontSize,
                fontWeight = FontWeight.W400,
                fontFamily = fontFamily
            )
        )
        HorizontalSpacer(width = 8.dp)
        // The comment count goes through displayCount before it is shown, while the event count
        // below is passed as given.
        CommentBadge(
            count = displayCount(state.feedCommentCount),
            hasNew = state.hasNewComment,
            iconRes = R.drawable.ic_comment
        )
        // Without an event count, both the second badge and its spacer are left out.
        if (state.feedGameEventCount != null) {
            HorizontalSpacer(width = 8.dp)
            CommentBadge(
                count = state.feedGameEventCount,
                hasNew = state.hasNewGameEvent,
                iconRes = com.selmenix.social.R.drawable.ic_game_event
            )
        }
    }
}

/**
 * The count is drawn with toString, so the caller decides any formatting before passing it.
 */
@Composable
fun CommentBadge(
    modifier: Modifier = Modifier,
    count: Int,
    hasNew: Boolean,
    @DrawableRes iconRes: Int
) {
    Row(
        modifier
            .background(color = Color(0xFFF2F3F8), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
    ) {
        // The icon and the text pick the same color from hasNew, so the whole badge switches
        // highlight together.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color(if (hasNew) 0xFF6422DE else 0xFF83798D)
        )
        HorizontalSpacer(width = 4.dp)
        Text(
            text = count.toString(),
            style = TextStyle(
                color = Color(if (hasNew) 0xFF6422DE else 0xFF83798D),
                fontFamily = AppFontFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500
            )
        )
    }
}
