/*
 * Draws a comment-interaction notification as a top-aligned column, with the interaction header
 * first and the annotated notification text below it as clickable text. The read flag dims all of
 * the text. A tapped mention is turned into a user id through the state's mentioned users before
 * onMentionClick runs, while other taps go straight to onClick.
 */
package feed.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.counter.ClickableText
import app.media.placeholder
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth

@Composable
fun renderCommentInteractionItem(
    modifier: Modifier = Modifier,
    state: FeedNotificationCommenInteractiontItemUiState,
    isLoading: Boolean = false,
    onMentionClick: (String) -> Unit = { /* do nothing */ },
    onClick: () -> Unit = { },
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header and the text share the isLoading flag, so both show their loading look
        // together.
        renderInteractionCommentHeader(
            modifier = Modifier,
            state = state.interactionHeaderUIModel,
            isLoading = isLoading,
        )
        SpacerWidth(8)
        // Read rows fade: isRead true gives alpha 0.6, so the base text and the mention style
        // below both draw at 60% opacity, while unread rows stay at 1.
        val alpha = if (state.isRead) 0.6f else 1f
        val defaultStyle = TextStyle(
            color = Color.Black.copy(alpha = alpha),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
        )

        // Indents the text 52dp from the start and shows a placeholder while isLoading is true.
        val clickableTextModifier = Modifier
            .fillMaxWidth()
            .padding(start = 52.dp)
            .placeholder(visible = isLoading)

        ClickableText(
            modifier = clickableTextModifier,
            text = state.text,
            defaultStyle = defaultStyle,
            clickableSpanStyle = fromFamilyWeight(AppFontFamily, FontWeight.Medium)
                .withFontSize(16.sp)
                .withColor(Color(0xFF6422DE).copy(alpha = alpha)),
            onMentionClick = {
                // The clicked text carries a leading marker; match the rest against the mentioned names
                val userId = state.mentionnedUsers.find { user ->
                    user.displayName == it.substring(1)
                }?.userId

                userId?.let {
                    // Only a name match reaches the caller. A clicked "@Ann" is compared as "Ann",
                    // the first user with that display name wins, and a click with no match is
                    // dropped.
                    onMentionClick(it)
                }
            },
            onClick = onClick
        )
    }
}
