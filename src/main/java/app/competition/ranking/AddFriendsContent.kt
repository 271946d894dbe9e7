/*
 * Shows a tappable, outlined prompt for adding friends, placed 16dp below whatever precedes it,
 * which calls onAddFriendsClick on tap.
 */
package app.competition.ranking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.surface
import androidx.compose.material3.Text as SimpleText
import app.theme.AppTextStyles
import app.theme.AppTheme
import app.ui.card.clickable
import com.selmenix.squad.R

@Composable
fun AddFriendsContent(onAddFriendsClick: () -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        // Modifier order matters here: clickable wraps surface and padding, so the touch area
        // covers the border and the 24dp by 15dp inset, not just the label. For example, a
        // 20dp-tall label gives a 50dp-tall target.
        Box(
            modifier = Modifier
                .clickable(onClick = onAddFriendsClick)
                // outlined, rounded background
                .surface(
                    RoundedCornerShape(16.dp),
                    Color.Transparent,
                    BorderStroke(1.dp, AppTheme.palette.main)
                )
                .padding(
                    horizontal = 24.dp,
                    vertical = 15.dp
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The label uses the same main palette colour as the border, so the text and outline
            // match.
            SimpleText(
                text = stringResource(R.string.add_friends),
                style = AppTextStyles.titleTextStyle.copy(color = AppTheme.palette.main),
            )
        }
    }
}
