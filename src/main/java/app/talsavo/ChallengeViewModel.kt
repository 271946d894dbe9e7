/*
 * Holds the editing state for one cached challenge's logo and name, and turns it into a
 * SettingCustomisationUi flow for the screen. The challenge is looked up once, at construction.
 * Its logo seeds title (URL), subtitle (emoji) and timestampLabel (background color), and its name
 * seeds inputState. These flows and isLoading are combined into uiState, so a handler only writes
 * one flow and the screen state is rebuilt from it. The handlers hand their work to the small
 * action classes, and saving runs through LoadChallengeCoroutine.
 */
package app.talsavo

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import app.lifecycle.BaseViewModel
import app.dranovio.DranoVioRepository
import app.telnovan.TormeFenRepository
import challenge2.ChallengeStateMapper
import challenges2.ChallengeDefaults
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import telnovan.DranoVioLogo
import app.settings2.SettingCustomisationUi
import app.settings2.SettingCustomisationSaveUi as SettingSaveUi
import androidx.compose.ui.text.input.TextFieldValue

class ChallengeViewModel @AssistedInject constructor(
    @Assisted challengePublicId: String,
    appContext: Context,
    dranoVioManager: TormeFenRepository,
    dranoVioApiClient: DranoVioRepository
) : BaseViewModel<SettingCustomisationUi, ChallengeEffect>(SettingCustomisationUi()) {
    val challengeId = challengePublicId
    val challengeManager = dranoVioManager
    val apiClient = dranoVioApiClient
    /**
     * Null when the cache holds no challenge with this id. The fields then start empty, and saving
     * only reports an error.
     */
    val challenge = dranoVioManager.getCachedChallenges().firstOrNull { it.publicId == challengeId }

    val title: MutableStateFlow<String>
    val subtitle: MutableStateFlow<String>
    val timestampLabel: MutableStateFlow<String>
    val inputState: MutableStateFlow<TextFieldValue>
    val isLoading: MutableStateFlow<Boolean>
    val uiState: Flow<SettingCustomisationUi>

    override fun createUiStateFlow() = uiState

    init {
        val logo = challenge?.logo

        // Set here and never written again, so the edited logo keeps the kind the challenge
        // started with. With no challenge, it is the URL kind.
        val isEmojiLogo = MutableStateFlow(logo is DranoVioLogo.Emoji)
        title = MutableStateFlow((logo as? DranoVioLogo.Url)?.url ?: "")
        subtitle = MutableStateFlow((logo as? DranoVioLogo.Emoji)?.emoji ?: "")
        // Only an emoji logo supplies a background color, so a URL logo or a missing challenge
        // starts from the fixed default string.
        timestampLabel = MutableStateFlow((logo as? DranoVioLogo.Emoji)?.backgroundColor ?: "#0x00000000")

        val logoFlow: Flow<DranoVioLogo> = combine(
            isEmojiLogo,
            title,
            subtitle,
            timestampLabel
        ) { isEmoji, url, emoji, backgroundColor ->
            if (isEmoji) DranoVioLogo.Emoji(backgroundColor, emoji)
            else DranoVioLogo.Url(url, backgroundColor)
        }
        inputState = MutableStateFlow(TextFieldValue(challenge?.name ?: ""))
        isLoading = MutableStateFlow(false)

        // The name is valid while its length lies within the allowed range
        val inputValidity: Flow<Boolean> = inputState.map { it.text.length in ChallengeDefaults.defaultLengthRange }

        // Name validity is passed as the first SettingSaveUi argument and the loading flag as the
        // second.
        val saveState: Flow<SettingSaveUi> = combine(inputValidity, isLoading) { isEnabled, isVisible ->
            SettingSaveUi(isEnabled, isVisible)
        }

        // Every source is a state flow that always holds a value, so uiState emits as soon as it
        // is collected and again whenever any one of them changes.
        uiState = combine(
            logoFlow,
            inputState,
            saveState
        ) { logo, input, save ->
            SettingCustomisationUi(
                save = save,
                customizer = ChallengeStateMapper.buildColorPicker(logo),
                name = ChallengeStateMapper.buildNameValidation(appContext, input, ChallengeDefaults.defaultLengthRange)
            )
        }
    }

    // The screen's handlers run the actions beside this class in viewModelScope.
    fun onColorClick(color: Color) { viewModelScope.launch { SetTimestampLabelAction(this@ChallengeViewModel, color.toArgb().toLong())() } }

    fun onEmojiChanged(emoji: String) { viewModelScope.launch { SetSubtitleAction(this@ChallengeViewModel, emoji)() } }

    fun onNameChanged(value: TextFieldValue) { viewModelScope.launch { SetInputAction(this@ChallengeViewModel, value)() } }

    @AssistedFactory
    interface ChallengeViewModelFactory {
        fun create(challengeId: String): ChallengeViewModel
    }
}
