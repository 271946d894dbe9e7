/*
 * Builds the challenge customisation step. The stateful screen collects the view model's UI state
 * and hands it to a stateless content composable. Each emoji, color and name callback launches a
 * small job on the view model's scope, and that job writes the new value into the view model's
 * challenge manager.
 */
package challenge.customisation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.challenge.ui.ChallengeCustomisationUi
import app.header.showTitle
import com.selmenix.featues.dranovio.core.ui.create.pages.customisation.ChallengeCustomisationViewModel
import com.selmenix.squad.R
import app.emoji.EmojiColorPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nameeditor.NameEditor

@Composable
fun CustomisationScreen(
    modifier: Modifier = Modifier,
    model: ChallengeCustomisationViewModel = androidx.lifecycle.viewmodel.compose.viewModel<ChallengeCustomisationViewModel>()
        .also { it.BindLifecycle() }
) {
    // collectAsState delivers each new emission of the flow, so every write made by the jobs below
    // recomposes the content.
    val state by model.uiStateFlow.collectAsState()
    CustomisationContent(
        modifier = modifier,
        uiState = state,
        onColorClick = { color ->
            model.viewModelScope.launch(Dispatchers.Main) {
                // Compose's Color.value is a packed ULong; toLong reinterprets the same bits, so
                // no information is lost before the job formats it.
                ColorSelectionJob(model, color.value.toLong()).run()
            }
        },
        onEmojiChanged = { value ->
            model.viewModelScope.launch(Dispatchers.Main) {
                // Each event creates and runs a new job on the main dispatcher, so the state
                // writes happen on the main thread.
                EmojiSelectionJob(model, value).run()
            }
        },
        onNameChanged = { nameValue ->
            model.viewModelScope.launch(Dispatchers.Main) {
                // The whole TextFieldValue is passed on, not only its text.
                NameChangeJob(model, nameValue).run()
            }
        }
    )
}

@Composable
fun CustomisationContent(
    modifier: Modifier = Modifier,
    uiState: ChallengeCustomisationUi,
    onColorClick: (Color) -> Unit,
    onEmojiChanged: (String) -> Unit,
    onNameChanged: (TextFieldValue) -> Unit
) {
    // Children are centred horizontally and stacked as title, emoji and colour panel, then name
    // editor, with 24dp spacers between them.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showTitle(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.challenges_private_creation_customisation_title),
            subtitle = stringResource(R.string.challenges_private_creation_customisation_subtitle)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Only the outer Column receives the caller's modifier; the panel and the editor get a
        // plain Modifier.
        EmojiColorPanel(
            modifier = Modifier,
            state = uiState.customizer,
            onEmojiChanged = onEmojiChanged,
            onColorClick = onColorClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        NameEditor(
            modifier = Modifier,
            state = uiState.name,
            onNameChanged = onNameChanged
        )
    }
}
