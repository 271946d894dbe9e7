/*
 * Holds the display state of one chat message row, including sender, text, badges, styling and
 * loading flag; text weight defaults to Medium.
 */
package app.chat.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

data class ChatItemMessageUiState(
    val userId: String,
    val avatar: String,
    val message: String,
    val name: String,
    val badges: List<ChatBadge>,
    val textWeight: FontWeight = FontWeight.Medium,
    val textColor: Color,
    val timeString: String?,
    val isLoading: Boolean
)
