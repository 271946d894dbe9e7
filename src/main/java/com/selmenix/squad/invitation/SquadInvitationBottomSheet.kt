/*
 * Renders a bottom sheet for inviting members to one squad: a bold title, a subtitle, then the
 * squad's invitation list. SquadInvitationBottomSheet reads the available height and caps its
 * white column at 85% of it. Inside, SquadInvitationContent passes the same squadId both to
 * SquadMembersInvitationListScreen and to the header lambda built from SquadInvitationHeader, so
 * the list and its header describe the same squad.
 */
package com.selmenix.squad.invitation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import com.selmenix.squad.ui.SquadLightEmptyView
import ui.autosize.SpacerHeight
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppFontFamily as OmadaFontFamily
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

@Composable
fun SquadInvitationBottomSheet(
    modifier: Modifier = Modifier,
    squadId: String
) {
    BoxWithConstraints {
        // Copied from the BoxWithConstraints scope so the cap below follows the space given to the
        // sheet; with 800dp available, the column is limited to 680dp.
        val maxHeight = maxHeight

        // The caller's modifier comes first in the chain, so its settings apply before the white
        // background, height cap and full width added here.
        Column(
            modifier = modifier
                .background(Color.White)
                .heightIn(max = maxHeight * 0.85f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            SquadInvitationContent(squadId = squadId)
        }
    }
}

@Composable
private fun SquadInvitationContent(
    squadId: String
) {
    // Padding gives 15dp on both sides and 20dp on top only, with none at the bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(top = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.invite),
            style = fromFamilyWeight(OmadaFontFamily, FontWeight.Bold)
                .withFontSize(32)
                .withColor(LocalOmadaColors.current.primaryText)
        )
        SpacerHeight(10.dp)
        Text(
            text = stringResource(id = R.string.squad_invite_subtitle),
            style = SelmenixTextStyles.bodyTextStyle.withFontWeight(FontWeight.Normal)
                .withColor(LocalOmadaColors.current.primaryText)
        )
        // The header is passed as a composable lambda rather than drawn here, so the list screen
        // decides where it appears; origin is a fixed label.
        SquadMembersInvitationListScreen(
            modifier = Modifier.fillMaxWidth(),
            squadId = squadId,
            header = {
                SquadInvitationHeader(squadId = squadId)
            },
            origin = "share squad"
        )
    }
}

@Composable
fun SquadInvitationHeader(squadId: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Equal 30dp spacers place the empty view with the same gap above and below.
        SpacerHeight(30.dp)
        // isLoading is always false here, so this header never asks the empty view for a loading
        // state.
        SquadLightEmptyView(squadId = squadId, isLoading = false)
        SpacerHeight(30.dp)
    }
}
