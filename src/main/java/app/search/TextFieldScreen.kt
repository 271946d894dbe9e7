/*
 * Renders a single-line text field with a fading progress spinner on the left and a clear cross on
 * the right. The field owns its text state, seeded from initialText, and each edit is stored there
 * before onValueChange hears of it. The cross runs a ClearTextAction on that same state, and
 * visible switches the spinner.
 */
package app.search

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selmenix.squad.R
import app.theme.AppTextStyles
import app.theme.LocalAppColors

/**
 * If no focusRequester is passed, the field remembers its own, which callers cannot reach to move
 * focus.
 */
@Composable
fun ClearableTextField(
    modifier: Modifier,
    placeholder: String? = null,
    visible: Boolean = false,
    initialText: String? = null,
    showClearAlways: Boolean = true,
    textStyle: TextStyle = AppTextStyles.titleTextStyle.copy(fontWeight = FontWeight.Normal),
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = Color.White,
        cursorColor = LocalAppColors.current.brandPurple,
        focusedContainerColor = Color(0xFF200E51),
        unfocusedContainerColor = Color(0xFF200E51),
        disabledContainerColor = Color(0xFF200E51),
        focusedIndicatorColor = Color(0xFF200E51),
        unfocusedIndicatorColor = Color(0xFF200E51)
    ),
    focusRequester: FocusRequester =
        remember { FocusRequester() },
    onValueChange: (String) -> Unit =
        EmptyStringCallback,
    onClear: () -> Unit = EmptyAction
) {
    // Keyed on initialText, so typed text survives recomposition, but a new initialText replaces
    // it and null starts the field empty.
    val textState = remember(initialText) { mutableStateOf(initialText ?: "") }
    val value: String by textState

    // Remembered so that TextField keeps one lambda across recompositions; the state is written
    // first, so the edit shows even if onValueChange ignores it.
    val onValueChangeWrapper =
        remember(textState, onValueChange) {
            {
                it: String ->
                textState.value = it
                onValueChange(it)
            }
        }

    // The clear button is hidden for empty text unless showClearAlways is set.
    val trailingIcon: (@Composable () -> Unit)? = if (!showClearAlways && 0 == (textState.value.length) ) null else {
        {
            // With text "abc", a first tap empties it and reports "", and a second tap on the
            // empty field calls onClear. The action writes textState itself, so it takes the raw
            // onValueChange rather than the wrapper.
            val clearAction =
                remember(textState, onClear, onValueChange) {
                    ClearTextAction(
                        textState,
                        onClear,
                        onValueChange
                    )
                }

            Spacer(Modifier.width(8.dp))
            // The click is attached to the 14dp icon itself.
            Icon(
                painterResource(R.drawable.ic_cross_tight),
                null,
                modifier = Modifier
                    .size(14.dp)
                    .clickable(onClick = clearAction),
            )

        }
    }
    // Entered text always uses the medium-weight title style; the textStyle parameter only styles
    // the placeholder.
    TextField(
        value = value,
        onValueChange = onValueChangeWrapper,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = AppTextStyles.titleTextStyle.copy(fontWeight = FontWeight.Medium),
        placeholder = {
            placeholder?.let { Text(text = it, overflow = TextOverflow.Ellipsis, style = textStyle) }
        },
        leadingIcon = {
            Row(Modifier, verticalAlignment = Alignment.Top){
                // Pads the spinner slot 16dp from the field edge.
                Spacer(Modifier.width(16.dp))

                // The fixed 28dp size keeps the slot's width steady, so the text does not shift as
                // the spinner fades in or out.
                Crossfade(
                    targetState = visible,
                    modifier = Modifier.size(28.dp),
                    label = "pending_transition"
                ) { pending ->
                    if (pending) {
                        CircularProgressIndicator()
                    }
                }
                Spacer(Modifier.width(8.dp))

            }

        },
        trailingIcon = trailingIcon,
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors = colors
    )


}
