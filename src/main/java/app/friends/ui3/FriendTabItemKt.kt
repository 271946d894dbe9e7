/*
 * Renders one friend tile as a column, with the avatar on top and the name and description rows
 * below a 6 dp gap. Everything shown comes from one FriendTabItemState, whose isLoading flag
 * drives the placeholder modifier on both text rows. A tap on the tile passes that state's
 * metadata to onMetadataClick.
 */
package app.friends.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.placeholder
import app.media.repeatIfEmpty
import app.modifiers.clickableIf
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.animation2.ShrinkingColorText
import friend.card.FriendAvatarView

@Composable
fun FriendTabItem(
    modifier: Modifier = Modifier,
    state: FriendTabItemState,
    onMetadataClick: (FriendTabItemState.Metadata) -> Unit = {},
) {
    // The click handler sits on the whole column, so a tap on the avatar or on either text row
    // reports the same metadata. The default callback does nothing.
    Column(
        modifier = modifier
            .clickableIf(enabled = true, onClick = { onMetadataClick(state.metadata) }),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val colors = LocalSelmenixColors.current
        // weight(1f) gives the avatar whatever height is left after the spacer and both text rows
        // are measured.
        FriendAvatarView(
            modifier = Modifier.weight(1f),
            state = state.avatar,
        )
        
        Spacer(Modifier.height(6.dp))

        ShrinkingColorText(modifier = Modifier
            .padding(horizontal = 8.dp)
            .placeholder(isLoading = state.isLoading),
            text = state.name.repeatIfEmpty(6),
            style = TextStyle(
                color = colors.selmenixDark,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = SelmenixFontFamily,
            ),
            maxLines = 1,
        )

        // This row has the same padding and placeholder as the name row. It differs in its repeat
        // count (10, not 6), its fixed color in place of a theme color, and its smaller
        // regular-weight type.
        ShrinkingColorText(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .placeholder(isLoading = state.isLoading),
            text = state.description.repeatIfEmpty(10),
            style = TextStyle(
                color = Color(0xFF978E9E),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = SelmenixFontFamily,
            ),
            maxLines = 1)
    }
}
