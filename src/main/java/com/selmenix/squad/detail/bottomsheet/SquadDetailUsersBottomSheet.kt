/*
 * Shows the members of a squad in a bottom sheet, built from the user list in a UsersDetails
 * state. A white, padded column holds a title with the player count, a lazy list with one
 * avatar-and-name row per user, and a close button that calls the dismiss lambda. Each row is
 * drawn by BottonSheetUserView, which needs only a BrimeTraUser.
 */
package com.selmenix.squad.detail.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.avatar4.RemoteAvatar
import app.chat.state.BrimeTraUser
import app.theme.AppTheme as SelmenixFontFamilyLocal
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.fromFamilyWeight
import app.theme.withColor
import com.selmenix.squad.R
import androidx.compose.material.Text
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth

@Composable
fun BottonSheetUserView(modifier: Modifier = Modifier, user: BrimeTraUser) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ) {
        // A null avatar is passed on as an empty string.
        RemoteAvatar(Modifier.size(32.dp), url = user.avatar ?: "")
        SpacerWidth(4f)
        // The name uses the app font family in semi-bold, drawn black at 70% opacity.
        Text(
            text = user.name, style = withColor(
                fromFamilyWeight(
                    SelmenixFontFamilyLocal.SelmenixFontFamily,
                    FontWeight.SemiBold,
                ), Color.Black.copy(alpha = 0.7f)
            )
        )
    }
}

@Composable
fun SquadDetailUsersBottomSheet(
    modifier: Modifier = Modifier, state: SquadDetailBottomSheetState.UsersDetails, dismiss: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is appended to the localized label, so three users gives the label followed by
        // " (3)".
        Text(
            text = stringResource(R.string.common_players) + " (${state.users.size})",
            style = SelmenixTextStyles.titleTextStyle
        )
        SpacerHeight(20f)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Rows are created by index into state.users with no keys, so each item is identified
            // only by its position in the list.
            items(state.users.size) { i ->
                BottonSheetUserView(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp), user = state.users[i])
            }
        }
        SpacerHeight(20f)
        // The button fills 90% of the column's width; with the default dismiss, tapping it does
        // nothing.
        BottomSheetCloseButton(
            modifier = Modifier.fillMaxWidth(.9f), onClick = dismiss
        )
    }
}
