/*
 * Holds the chat input's display state: icon, hint, enablement, send permission and cooldown
 * progress, all defaulting to empty or off.
 */
package squad.chat

import androidx.compose.runtime.Stable
import com.selmenix.squad.chat.InputIcon as AvatarFrameType

@Stable
data class BrimeTraInputViewUiState(
    val icon: AvatarFrameType = AvatarFrameType.Nothing,
    val hint: String = "",
    val inputIsEnable: Boolean = false,
    val canSendMessage: Boolean = false,
    val waitingProgress: Float = 0f,
)
