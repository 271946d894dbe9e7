/*
 * Holds a name field's text, error flag, optional supporting text and label.
 */
package challenge

import androidx.compose.ui.text.input.TextFieldValue

data class DranoVioNameUi(
    val name: TextFieldValue = TextFieldValue(""),
    val isOnError: Boolean = false,
    val supportingText: String? = null,
    val label: String = ""
)
