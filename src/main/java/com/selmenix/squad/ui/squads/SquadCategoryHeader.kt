/*
 * Draws a tappable row for one category: a 24dp image loaded from the state's avatar, the category
 * name in bold, and a localized see-more label. A tap anywhere on the row sends the state's
 * categoryId and name to onClick. No ripple or press indication is drawn. Fonts and colors come
 * from the app theme's font family and color locals.
 */
package com.selmenix.squad.ui.squads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import coil.compose.AsyncImage
import androidx.compose.material3.Text
import com.selmenix.squad.R
import ui.autosize.SpacerHeight

@Composable
fun SquadCategoryHeader(
    modifier: Modifier = Modifier,
    state: SquadCategoryHeaderState,
    onClick: (String, String) -> Unit = { _, _ -> }
) {
    Row(
        modifier = modifier.composed {
            // composed lets remember create the interaction source inside a Modifier chain;
            // indication = null turns off visual feedback on tap.
            clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // Arguments go in the order categoryId, then name, matching the (String, String)
                // callback; the default callback ignores both.
                onClick(state.categoryId, state.name)
            }
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = state.avatar, contentDescription = null, modifier = Modifier.size(24.dp))

        SpacerHeight(height = 8.dp)

        // weight(1f) gives the name all the width left over by the avatar and the see-more label,
        // which pushes the label to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = state.name,
            style = fromFamilyWeight(SelmenixFontFamily, FontWeight.Bold)
                .withFontSize(21)
                .withColor(LocalSelmenixColors.current.selmenixDark)
        )

        Text(
            text = stringResource(R.string.leaderboard_discover_see_more_cta),
            style = fromFamilyWeight(SelmenixFontFamily, FontWeight.Bold)
                .withFontSize(14)
                .withColor(LocalSelmenixColors.current.selmenixPurple)
        )
    }
}
