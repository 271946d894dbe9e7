/*
 * Binds the code entry to SquadEnterCodeViewModel: the collected ui state drives the field, the
 * squad info and the button, and both typing and the default code go through updateText, so the
 * view model holds the only copy of the code.
 */
package com.selmenix.squad.join

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flowstate.CollectEffects
import com.evrobex.library.iziarchitecture.viewmodel.bind
import com.selmenix.squad.R

/**
 * The code entry of the join sheet: the six-character code (prefilled with defaultSquadId), the
 * squad it finds, and the join button, enabled once a squad was found. A successful join closes
 * the sheet through dismiss.
 */
@Composable
fun SquadEnterCodeHeader(
    modifier: Modifier = Modifier,
    dismiss: () -> Unit = {},
    defaultSquadId: String? = null,
    viewModel: SquadEnterCodeViewModel = bind(),
) {
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on defaultSquadId, so the prefill runs once per new value rather than on every
    // recomposition; a null id leaves the text as the view model has it.
    LaunchedEffect(defaultSquadId) {
        defaultSquadId?.let { viewModel.updateText(it) }
    }
    CollectEffects(viewModel) { effect ->
        when (effect) {
            SquadJoinUiEffect.squadJoinSuccess -> dismiss()
        }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = state.code,
            onValueChange = viewModel::updateText,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(stringResource(R.string.squad_enter_code_hint)) },
        )
        SquadInfoViewContainer(modifier = Modifier.fillMaxWidth(), state = state.infoState)
        // Besides needing a found squad, the button is disabled while a request is loading, so
        // taps during a join don't reach joinSquad again.
        Button(
            onClick = viewModel::joinSquad,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isEnable && !state.isLoading,
        ) {
            Text(stringResource(R.string.common_join))
        }
    }
}
