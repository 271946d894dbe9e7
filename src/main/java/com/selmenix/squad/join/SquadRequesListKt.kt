/*
 * Renders the squad request list from the view model's UI state as a lazy column: a header slot
 * first, then `emptyInvitesItem` when there are no squads, then one `SquadRequestItem` per entry
 * with indented dividers between them. Row clicks go to `viewModel.onClick`. A confirmation dialog
 * appears whenever the state carries a `confirmDialog` model. When the composable leaves
 * composition, it calls `editInvitations()` on the view model.
 */
package com.selmenix.squad.join

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrobex.library.iziarchitecture.viewmodel.bind
import com.selmenix.squad.R
import com.selmenix.squad.ui.SquadRequestItem
import app.ui.statecontroller.ConfirmDialog
import ui.autosize.SpacerWidth
import app.theme.LocalAppColors as SelmenixColorsLocal

@Composable
fun SquadRequestList(
    modifier: Modifier = Modifier,
    viewModel: SquadRequestsListViewModel = bind(),
    header: @Composable () -> Unit = {},
) {
    // Keyed on `Unit`, so the effect is not restarted on recomposition, and its dispose callback
    // runs only when this list leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.editInvitations()
        }
    }
    // Each new emission of `uiStateFlow` triggers recomposition with the latest list and dialog
    // state.
    val state by viewModel.uiStateFlow.collectAsState()
    LazyColumn(
        modifier.fillMaxSize()
    ) {
        item {
            header()
        }
        // The header item is still emitted above the empty placeholder.
        if (state.squads.isEmpty()) {
            item(content = emptyInvitesItem)
        }
        val squadCount = state.squads.size
        // The divider is skipped after the last index: with 3 squads, dividers follow indices 0
        // and 1 but not 2.
        items(count = squadCount) { i ->
            SquadRequestItem(
                state = state.squads[i],
                onClick = viewModel::onClick,
            )
            // Divider between consecutive requests
            if (i != state.squads.size - 1) {
                Row(
                    modifier = Modifier.padding(vertical = 5.dp),
                ) {
                    // The leading spacer offsets the divider line instead of letting it run the
                    // full width.
                    SpacerWidth(65)
                    Spacer(modifier = Modifier.fillMaxWidth().height(0.5.dp)
                        .background(Color(0xFFD9D9D9)))
                }
            }
        }
    }

    // Confirming passes the stored `squadId` to `confirmClicked`; both the secondary click and
    // dismissal call `dismissDialog`.
    state.confirmDialog?.let { confirmData ->
        ConfirmDialog(
            primaryText = stringResource(R.string.invitation_decline_title),
            secondaryText = null,
            tertiaryText = stringResource(R.string.common_yes),
            onPrimaryClick = { viewModel.confirmClicked(confirmData.squadId) },
            label = stringResource(R.string.common_no),
            color = SelmenixColorsLocal.current.warmGreyExtraLight,
            onSecondaryClick = viewModel::dismissDialog,
            onDismiss = viewModel::dismissDialog,
        )
    }
}
