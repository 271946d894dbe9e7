/*
 * Renders the editor for one challenge, identified by its public id. ChallengeScreen gets a
 * ChallengeViewModel through a Hilt activity entry point and collects its state with lifecycle
 * awareness. It turns the ChallengeUpdated effect into a call to onBack. ChallengeContent holds no
 * state: it takes that state and the view model's handlers and lays out a top bar, an emoji and
 * color panel, and a name editor. ChallengeAnimatedSection shows or hides the save action using
 * the save state's visibility flag.
 */
package app.talsavo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.EntryPointAccessors
import app.viewmodel.flow.findActivity
import app.lifecycle.collectWithLifecycle
import app.settings.preview.SettingsTopBar
import app.settings2.SettingCustomisationUi
import app.settings2.SettingCustomisationSaveUi as SettingSaveUi
import app.ui.systembar.rememberSystemBarController
import com.selmenix.squad.R
import app.emoji.EmojiColorPanel
import nameeditor.NameEditor

@Composable
fun ChallengeScreen(
    modifier: Modifier = Modifier,
    challengePublicId: String,
    onBack: () -> Unit
) {
    // The non-null assertion throws if no activity is found from this composition, so the screen
    // must be hosted inside an activity.
    val activity = findActivity()!!
    // The view model comes from the activity's entry point so that it receives the challenge id.
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The entry point is resolved inside create, so it runs only when the store has no
            // view model for this key yet.
            val factory = EntryPointAccessors.fromActivity(activity, ChallengeFactoryHost::class.java)
                .challengeViewModel()
            @Suppress("UNCHECKED_CAST")
            return factory.create(challengePublicId) as T
        }
    }

    // Keying by challengePublicId gives each challenge its own view model in the same store owner,
    // so opening a second id does not reuse the first one's state.
    val viewModel: ChallengeViewModel = viewModel(key = challengePublicId, factory = factory)
    viewModel.BindLifecycle()

    // Collection runs only while the lifecycle is at least STARTED, and state keeps its last value
    // while stopped.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Leaves the screen once the challenge has been updated.
    val onEffect = remember(onBack) {
        { effect: ChallengeEffect ->
            when (effect) {
                is ChallengeEffect.ChallengeUpdated -> onBack()
            }
        }
    }

    viewModel.collectWithLifecycle(onEffect)

    ChallengeContent(
        modifier = modifier,
        state = state,
        onBack = onBack,
        onSaveClick = viewModel::onSaveClick,
        onColorClick = viewModel::onColorClick,
        onEmojiChanged = viewModel::onEmojiChanged,
        onNameChanged = viewModel::onNameChanged
    )
}

@Composable
fun ChallengeContent(
    modifier: Modifier = Modifier,
    state: SettingCustomisationUi,
    onBack: () -> Unit,
    onSaveClick: () -> Unit,
    onColorClick: (Color) -> Unit,
    onEmojiChanged: (String) -> Unit,
    onNameChanged: (TextFieldValue) -> Unit
) {
    val systemUiController = rememberSystemBarController()

    // Because the effect is keyed on the controller, the bar colors are set once per controller
    // instance rather than on every recomposition.
    LaunchedEffect(systemUiController) {
        systemUiController.setSystemBarsColorDefault(
            color = Color.Transparent,
            darkIcons = true
        )
    }

    // The caller's modifier styles only this Column, and each child starts from a fresh Modifier.
    Column(modifier) {
        SettingsTopBar(
            actionTitle = stringResource(R.string.common_edit),
            onSaveClick = {
                ChallengeAnimatedSection(
                    modifier = Modifier.fillMaxHeight(),
                    toggleState = state.save,
                    onSaveClick = onSaveClick
                )
            },
            onClose = onBack
        )

        Spacer(Modifier.height(16.dp))

        EmojiColorPanel(
            modifier = Modifier
                .padding(horizontal = 46.dp),
            state = state.customizer,
            onEmojiChanged = onEmojiChanged,
            onColorClick = onColorClick
        )

        Spacer(Modifier.height(22.dp))

        NameEditor(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 46.dp),
            state = state.name,
            onNameChanged = onNameChanged
        )
    }
}

@Composable
fun ChallengeAnimatedSection(
    modifier: Modifier = Modifier,
    toggleState: SettingSaveUi,
    onSaveClick: () -> Unit
) {
    // The lambda returns the full height as the offset, so the action fades in while sliding up
    // from one height below its resting place. The exit does the same in reverse and slides
    // downward.
    val enterTransition = fadeIn() + slideInVertically { it }
    val exitTransition = fadeOut() + slideOutVertically { it }

    AnimatedVisibility(
        visible = toggleState.isVisible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // The value built by AnimatedChallengeContent is invoked inside the AnimatedVisibility
        // scope, with onSaveClick passed as its onDismiss.
        with(AnimatedChallengeContent(toggleState = toggleState, onDismiss = onSaveClick)) { invoke() }
    }
}
