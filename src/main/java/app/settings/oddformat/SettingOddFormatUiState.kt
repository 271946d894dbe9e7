package app.settings.oddformat

import odds.OddFormat

/**
 * Selmenix is the format shown as selected when no other value is supplied.
 */
data class SettingOddFormatUiState(
    val selectedOddFormat: OddFormat = OddFormat.Selmenix
)
