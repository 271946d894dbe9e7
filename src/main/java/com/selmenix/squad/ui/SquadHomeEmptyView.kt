/*
 * Renders a centered, vertically stacked empty state for squads: an illustration, a title and a
 * subtitle, then two full-width buttons. The composable holds no state of its own. Each button
 * passes its tap to the matching callback supplied by the caller. Both callbacks default to empty
 * lambdas, so a caller or preview that leaves them out gets buttons that do nothing when tapped.
 */
package com.selmenix.squad.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import com.selmenix.squad.R
import ui.autosize.SpacerHeight
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.createStyle
import app.theme.fromFamilyWeight
import app.theme.withColor

@Composable
fun SquadHomeEmptyView(
    modifier: Modifier = Modifier,
    joinSquadClicked: () -> Unit = {},
    createSquadClicked: () -> Unit = {}
) {
    // The caller's modifier goes only to this Column, so the caller sets its size; vertical
    // centering shows only when the column is taller than its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = painterResource(R.drawable.ic_empty_squads_faces),
            contentDescription = null
        )
        SpacerHeight(height = 15.dp)
        // The title and subtitle both take selmenixDark from the theme's composition local; the
        // title is weight 600 at 21sp, and the subtitle uses the plain created style at 14sp.
        Text(
            text = stringResource(R.string.squad_create_join_title),
            style = withColor(
                fromFamilyWeight(OmadaFontFamily, FontWeight.W600).copy(fontSize = 21.sp),
                LocalOmadaColors.current.selmenixDark
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.squad_create_join_subtitle),
            style = withColor(
                createStyle(OmadaFontFamily, 14.sp),
                LocalOmadaColors.current.selmenixDark
            ),
            textAlign = TextAlign.Center
        )
        // Fixed 12dp gaps separate the text from the first button and the two buttons from each
        // other.
        SpacerHeight(height = 12.dp)
        // The join button keeps ButtonWithText's default type while the create button passes
        // Tertiary, so the two look different; both fill the width at a fixed 56dp height.
        ButtonWithText(
            text = stringResource(R.string.squad_create_join_join_button),
            modifier = Modifier.fillMaxWidth().height(56.dp),
            onClick = joinSquadClicked
        )
        SpacerHeight(height = 12.dp)
        ButtonWithText(
            text = stringResource(R.string.squad_create_join_create_button),
            modifier = Modifier.fillMaxWidth().height(56.dp),
            type = ButtonType.Tertiary,
            onClick = createSquadClicked
        )
    }
}
