package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonsTypeText
import button.AppButton

/** The screens' main text button (AppButton, filled), showing a spinner in place of the text and taking no click while isLoading. */
@Composable
fun ButtonFromFlowState(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
) = AppButton(modifier = modifier, style = ButtonsTypeText.filled, text = text, isLoading = isLoading, onClick = onClick)
