/*
 * Renders the chat input row: a text field whose text lives in a TextFieldState flow, then a 44 dp
 * slot that animates between nothing, a Send button and a cooldown ring according to state.icon.
 * Typing writes each value into the flow, and collecting that flow recomposes the field with it.
 * The caller drives hint, enablement, send permission and progress through
 * BrimeTraInputViewUiState. rememberTextFieldState keeps one TextFieldState across recompositions
 * when the caller passes none.
 */
package squad.chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import com.selmenix.squad.chat.InputIcon as AvatarFrameType
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import kotlin.time.Duration.Companion.seconds

@Composable
fun ChatInputField(
    modifier: Modifier = Modifier,
    state: BrimeTraInputViewUiState,
    textState: TextFieldState = rememberTextFieldState(),
    onCooldownEnd: () -> Unit = {}
) {
    // Animates linearly toward waitingProgress over 1000 ms, so a jump such as 0.2 to 0.4 is
    // smoothed over one second; the ring reads this value, not the raw field.
    val cooldownProgress by animateFloatAsState(
        targetValue = state.waitingProgress,
        animationSpec = tween(
            durationMillis = 1.seconds.inWholeMilliseconds.toInt(),
            easing = LinearEasing,
        ),
        label = "Cooldown progress animation"
    )

    // textStateAlias is the same flow as textState, so each write in onValueChange comes straight
    // back here and recomposes the field with the new text.
    val textFieldValue by textState.textStateAlias.collectAsState()


    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field all width left after the 2 dp spacer and the fixed 44 dp
        // slot; ImeAction.None means the keyboard offers no send action.
        BasicTextField(
            modifier = Modifier.weight(1f),
            value = textFieldValue,
            onValueChange = {
                textState.textState.value = it
            },
            enabled = state.inputIsEnable,
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = LocalAppColors.current.textPrimary,
                fontFamily = AppFontFamily
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.None
            ),
            cursorBrush = LocalAppColors.current.cursorBrush,
            decorationBox = { innerTextField ->
                Box(
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The hint shows only while the text is empty; innerTextField is drawn after
                    // it, so it sits on top.
                    if (textFieldValue.isEmpty()) {
                        Text(
                            text = state.hint,
                            style = TextStyle(
                                color = LocalAppColors.current.textSecondary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily,
                            ),
                        )
                    }
                    innerTextField()
                }
            })
        Spacer(Modifier.width(2.dp))
        // When state.icon changes, the new icon slides in from the start and the old slides out
        // toward the end, with fades, clipped to the 44 dp box.
        AnimatedContent(
            targetState = state.icon,
            modifier = Modifier.size(44.dp),
            transitionSpec = {
                (slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) + fadeIn()) togetherWith
                    (slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) + fadeOut()) using
                    SizeTransform(clip = true)
            },
            label = "Icon transition"
        ) { inputIcon ->
            when (inputIcon) {
                AvatarFrameType.Nothing -> Spacer(
                    modifier = Modifier.fillMaxSize()
                )

                // Shown for Send but clickable only while canSendMessage is true; a click calls
                // onCooldownEnd.
                AvatarFrameType.Send -> TextButton(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = 12.dp),
                    enabled = state.canSendMessage,
                    onClick = onCooldownEnd,
                ) {
                    Text(
                        text = stringResource(R.string.common_send),
                        style = TextStyle(
                            color = LocalAppColors.current.accent,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                        ),
                    )
                }

                // Draws a determinate ring from the animated cooldownProgress; for example, 0.5
                // fills half the ring.
                AvatarFrameType.Pending -> CircularProgressIndicator(
                    modifier = Modifier
                        .width(44.dp)
                        .padding(12.dp),
                    progress = { cooldownProgress },
                    color = LocalAppColors.current.accent,
                    strokeWidth = 3.dp,
                    trackColor = LocalAppColors.current.textSecondary.copy(alpha = 0.6f),
                    strokeCap = StrokeCap.Round
                )
            }
        }
    }
}

/**
 * remember keeps the same instance, and its text, across recompositions, but not across
 * configuration changes.
 */
@Composable
fun rememberTextFieldState(): TextFieldState {
    return remember {
        TextFieldState()
    }
}
