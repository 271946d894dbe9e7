package app.talsavo

import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue change handler that ignores input (preview).
 **/
val IgnoreTextFieldValueChange: (TextFieldValue) -> Unit = { _ -> }
