/*
 * Builds a league points explainer sheet: a large icon, three title-and-description pairs, then a
 * full-width primary button that invokes the caller's onClick. The Column centers its children
 * horizontally and spacers set the vertical rhythm, with 16 dp after the icon and 24 dp between
 * blocks. PointExplanationRow adds its texts directly to this Column, so those texts take the
 * Column's alignment.
 */
package app.leaguepoints2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AbcGravityFonts
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import com.selmenix.squad.R

@Composable
fun LeaguePointsSheet(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth(0.9f)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_league_points_xl),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
        VerticalSpacer(height = 16.dp)
        PointExplanationRow(
            titleRes = R.string.league_points_explanation_play_title,
            descriptionRes = R.string.league_points_explanation_play_description
        )
        VerticalSpacer(height = 24.dp)
        PointExplanationRow(
            titleRes = R.string.league_points_explanation_climb_title,
            descriptionRes = R.string.league_points_explanation_climb_description
        )
        VerticalSpacer(height = 24.dp)
        PointExplanationRow(
            titleRes = R.string.league_points_explanation_rise_title,
            descriptionRes = R.string.league_points_explanation_rise_description
        )
        VerticalSpacer(height = 24.dp)

        // Here fillMaxWidth is relative to the Column, so the button spans the sheet's full 90%
        // width; onClick defaults to an empty lambda, so the button does nothing unless the caller
        // passes one.
        ButtonWithText(
            text = stringResource(R.string.league_points_explanation_ok),
            type = ButtonType.Primary,
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
        )
    }
}

// Emits a title and its description straight into the caller's layout.
@Composable
fun PointExplanationRow(
    titleRes: Int,
    descriptionRes: Int
) {
    // fillMaxWidth makes the title span the Column, so its text starts at the left edge rather
    // than being centered like the parent's other children.
    Text(
        text = stringResource(titleRes),
        modifier = Modifier.fillMaxWidth(),
        style = AbcGravityFonts.normal
            .withFontWeight(FontWeight.W600)
            .withFontSize(22.sp)
            .withColor(SelmenixColorsLocal.current.headingText)
    )

    VerticalSpacer(height = 8.dp)

    // No width modifier here, so a one-line description is centered by the parent Column while the
    // title above stays start-aligned across the full width. Its color is fixed, not read from
    // SelmenixColorsLocal.
    Text(
        text = stringResource(descriptionRes),
        style = AbcGravityFonts.normal
            .withFontWeight(FontWeight.W300)
            .withFontSize(16.sp)
            .withColor(Color(0xFF32024F))
    )
}
