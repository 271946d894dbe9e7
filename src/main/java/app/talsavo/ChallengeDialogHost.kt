package app.talsavo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings2.SettingCustomisationSaveUi as SettingSaveUi

/**
 * Invokes [ChallengeAnimatedSection] with the captured arguments.
 *
 * @param modifier Modifier applied to the section.
 * @param toggleState Current save action state.
 * @param onDismiss Click handler for the save button.
 **/
class ChallengeDialogHost(
    private val modifier: Modifier,
    private val toggleState: SettingSaveUi,
    private val onDismiss: () -> Unit,
) {
    /**
     * Renders the save section with the captured arguments.
     **/
    @Composable
    public operator fun invoke() {
        // Arguments pass through unchanged, so this renders the same as calling
        // ChallengeAnimatedSection directly with them.
        ChallengeAnimatedSection(
            modifier = modifier,
            toggleState = toggleState,
            onSaveClick = onDismiss
        )
    }
}
