/*
 * Turns SquadScreenUiState into lazy-list items in a fixed order: first the empty-state text when
 * flagged, then the squad rows, then one trailing item.
 */
package com.selmenix.squad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmenix.squad.ui.squads.SquadFullItem

/** The user's squads, one row each; a tap opens the squad, an empty list says so. */
@Composable
fun SquadsList(
    modifier: Modifier = Modifier,
    state: SquadScreenUiState,
    onJoin: () -> Unit,
    onClickSquad: (String) -> Unit,
    onCreate: () -> Unit,
    onDismiss: () -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // The view model sets showEmptyView when a refresh returns no squads, so this text then
        // stands alone above the trailing item.
        if (state.showEmptyView) {
            item { Text(stringResource(R.string.tabs_squad_empty), Modifier.padding(16.dp)) }
        }
        // Keying by publicId keeps each row's state with its squad when the list changes, and a
        // tap hands that same id to onClickSquad; duplicate ids would make the lazy list throw.
        items(state.squads, key = { it.publicId }) { squad ->
            SquadFullItem(
                modifier = Modifier.fillMaxWidth().clickable { onClickSquad(squad.publicId) }.padding(horizontal = 16.dp, vertical = 8.dp),
                state = squad,
            )
        }
        item(content = `ComposableSingletons$SquadsListKt`.lambda_1)
    }
}
