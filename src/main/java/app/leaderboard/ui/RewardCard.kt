/*
 * Renders a brand campaign reward as a top-aligned, start-aligned column holding an optional
 * full-width banner and an optional caption in the theme's secondary text colour. Each part is
 * drawn only when its field on the BrandCampaign state is non-null, so a state with neither field
 * draws an empty column.
 */
package app.leaderboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalAppColors as LocalSelmenixPalette
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight as selmenixTextStyle
import app.theme.withColor
import app.theme.withFontSize
import coil.compose.AsyncImage
import ui.autosize.SpacerHeight

@Composable
fun RewardCard(
    modifier: Modifier = Modifier,
    state: RankingUiModel.BrandCampaign
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.image?.let {
            // An aspect ratio of 5 makes the banner's height one fifth of its width, e.g. 100 px
            // tall at 500 px wide.
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(5f)
            )
        }

        state.title?.let {
            // The 4-unit spacer sits inside the title branch, so the gap appears only when a
            // caption follows.
            SpacerHeight(height = 4)
            Text(
                text = it,
                style = selmenixTextStyle(SelmenixFontFamily, FontWeight.Normal)
                    .withFontSize(14)
                    .withColor(LocalSelmenixPalette.current.textSecondary)
            )
        }
    }
}
