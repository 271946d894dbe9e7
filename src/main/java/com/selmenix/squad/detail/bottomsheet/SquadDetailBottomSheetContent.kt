/*
 * Renders the squad detail bottom sheet body by choosing one composable per
 * SquadDetailBottomSheetState variant and passing it the modifier, the variant's data and the
 * dismiss callback. The caller owns the state, so changing it swaps the content.
 * BottomSheetCloseButton is a bordered, centered button showing the localized close label.
 */
package com.selmenix.squad.detail.bottomsheet

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import com.selmenix.squad.invitation.SquadInvitationBottomSheet
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor

@Composable
fun SquadDetailBottomSheetContent(
    modifier: Modifier = Modifier,
    state: SquadDetailBottomSheetState,
    dismiss: () -> Unit = {},
) {
    // Only UsersDetails gets fillMaxWidth added to the caller's modifier, and Invitation is the
    // one data branch that receives no dismiss callback.
    when (state) {
        is SquadDetailBottomSheetState.UsersDetails -> SquadDetailUsersBottomSheet(
            modifier.fillMaxWidth(),
            state,
            dismiss,
        )

        is SquadDetailBottomSheetState.Reactions -> SquadDetailReactionBottomSheet(
            modifier,
            state,
            dismiss,
        )

        is SquadDetailBottomSheetState.Invitation -> SquadInvitationBottomSheet(
            modifier,
            state.squadId,
        )

        // Badges and Empty are objects, so they are matched by equality and carry no data.
        SquadDetailBottomSheetState.Badges -> SquadDetailBadgesBottomSheet(
            modifier,
            dismiss,
        )

        // Empty draws nothing, leaving the sheet without content.
        SquadDetailBottomSheetState.Empty -> Unit
    }
}

/**
 * Draws a thin grey border with 16 percent corner rounding; the default onClick does nothing.
 */
@Composable
fun BottomSheetCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Padding comes after the click modifier, so the 10dp vertical space is inside the tappable,
    // bordered area.
    Box(
        modifier = modifier
            .border(
                width = 0.5.dp,
                color = Color(0xFFB7B9BF),
                shape = RoundedCornerShape(16),
            )
            // Clickable without a ripple indication
            .composed {
                // composed gives a composition scope, so remember keeps one interaction source
                // across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
            }
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.common_close),
            style = SelmenixTextStyles.titleTextStyle.withColor(
                color = SelmenixColorsLocal.current.newSelmenixDark,
            ),
        )
    }
}
