/*
 * Draws one team tile, a rounded toggleable column with the team image above its name after
 * abbreviate(5) and upper-casing. The tile keeps no selection state of its own. It reads
 * state.isSelected and reports taps through onCheck, so it changes only when the caller passes a
 * new state. While isLoading is true, both the image and the name shimmer together.
 */
package feed.teams

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ui.autosize.SpacerHeight as VerticalSpacer
import extensions.abbreviate
import extensions.shimmer
import modifiers.selectionBorder
import app.theme.LocalAppColors
import theme.labelStyle
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight

/**
 * Each tap calls onCheck with the negation of state.isSelected. With a no-op callback the tile
 * never toggles.
 */
@Composable
fun renderTeamItem (
    modifier: Modifier = Modifier,
    state: FeedTeamItemUiState,
    onCheck: (Boolean) -> Unit,
    isLoading: Boolean = false,
) {
    // Fades the fill toward state.color when selected and toward transparent otherwise, instead of
    // switching at once.
    val animatedColor by animateColorAsState(
        targetValue = if (state.isSelected) state.color else Color.Transparent,
        label = "animatedColor"
    )

    // clip comes before background, so the fill follows the 16.dp rounded corners. padding comes
    // after background, so the colour also covers the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            // The outline is only drawn while the item is not selected
            .selectionBorder(
                visible = !state.isSelected,
                color = LocalAppColors.current.outline,
                shape = RoundedCornerShape(16.dp)
            )
            .toggleable(
                value = state.isSelected,
                enabled = true,
                role = Role.Button,
                onValueChange = onCheck
            )
            .background(animatedColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1f) after fillMaxWidth makes the image a square whose side equals the tile's
        // inner width.
        AsyncImage(
            model = state.image,
            contentDescription = state.name,
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
                .shimmer(visible = isLoading)
        )
        // VerticalSpacer is SpacerHeight imported under an alias.
        VerticalSpacer(height = 8)
        // maxLines = 1 keeps every label to one line, so tiles in a row stay level.
        Text(
            text = state.name.abbreviate(5).uppercase(),
            modifier = Modifier.shimmer(visible = isLoading),
            maxLines = 1,
            style = labelStyle
                .withWeight(FontWeight.Normal)
                .withSize(13.sp)
                .withColor(Color.Black)
        )
    }
}
