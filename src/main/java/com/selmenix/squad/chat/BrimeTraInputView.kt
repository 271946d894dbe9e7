/*
 * Renders a chat input row: a text field on the left and a trailing control picked by state.icon
 * on the right. The text lives in a BrimeTraInputController. The field reads it through
 * collectAsState and writes each edit back through updateText. state supplies the hint, the
 * enabled flags and waitingProgress, and that progress is animated and shown only while the icon
 * is Pending. sendMessage takes no arguments, so the caller gets the typed text from the
 * controller, not from the callback.
 */
package com.selmenix.squad.chat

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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import kotlin.time.Duration.Companion.seconds

/**
 * The default controller is created inside this call, so a caller that needs to read or clear the
 * text must pass its own instance.
 */
@Composable
fun BrimeTraInputView(
    modifier: Modifier = Modifier,
    state: BrimeTraInputViewUiState,
    controller: BrimeTraInputController = rememberBrimeTraInputController(),
    sendMessage: () -> Unit = {},
) {
    // Each new waitingProgress animates from the value currently shown to the new target in 1000
    // ms at constant speed. For example, a jump from 0.2 to 0.8 covers 0.6 over one second instead
    // of snapping.
    val progress by animateFloatAsState(
        targetValue = state.waitingProgress,
        animationSpec = tween(
            durationMillis = 1.seconds.inWholeMilliseconds.toInt(),
            easing = LinearEasing,
        ),
        label = "Cooldown progress animation",
    )
    // Collecting here makes the view recompose whenever the controller's text changes, including a
    // clear() made from outside this view.
    val currentText by controller.currentText.collectAsState()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field shows only what the controller holds, so an edit appears once updateText has
        // stored it. While inputIsEnable is false the field accepts no edits.
        BasicTextField(
            value = currentText,
            onValueChange = { controller.updateText(it) },
            modifier = Modifier.weight(1f),
            enabled = state.inputIsEnable,
            textStyle = TextStyle(
                color = LocalAppColors.current.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
            cursorBrush = LocalAppColors.current.cursorBrush,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn only while the text is empty, so it disappears with the
                    // first typed character.
                    if (currentText.isEmpty()) {
                        Text(
                            text = state.hint,
                            style = TextStyle(
                                color = LocalAppColors.current.textSecondary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                            ),
                        )
                    }
                    // The field is drawn after the hint in the same start-aligned Box, so the text
                    // and cursor sit on top of the hint.
                    innerTextField()
                }
            },
        )
        HorizontalSpacer(2)
        // On an icon change, the new control slides in from the start side and the old one slides
        // out toward the end, both fading. Clipping keeps the content from drawing outside the 44
        // dp bounds while the size animates.
        AnimatedContent(
            targetState = state.icon,
            modifier = Modifier.height(44.dp),
            transitionSpec = {
                (slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) + fadeIn())
                    .togetherWith(slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) + fadeOut())
                    .using(SizeTransform(clip = true))
            },
            label = "Icon transition",
        ) { inputIcon ->
            when (inputIcon) {
                // Tapping only calls sendMessage. The button is enabled by canSendMessage alone,
                // whatever the text holds.
                InputIcon.Send -> TextButton(
                    onClick = sendMessage,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 12.dp),
                    enabled = state.canSendMessage,
                    content = `ComposableSingletons$BrimeTraInputViewKt`.lambda_1,
                )

                // Shows the animated progress rather than the raw target. The 44 dp box minus 12
                // dp padding on each side leaves a 20 dp ring.
                InputIcon.Pending -> CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .size(44.dp)
                        .padding(12.dp),
                    color = LocalAppColors.current.primary,
                    strokeWidth = 3.dp,
                    trackColor = LocalAppColors.current.textSecondary.copy(alpha = 0.6f),
                    strokeCap = StrokeCap.Round,
                )

                // Fills the 44 dp content height with nothing visible.
                InputIcon.Nothing -> Spacer(Modifier.fillMaxHeight())
            }
        }
    }
}

/**
 * remember returns the same controller on each recomposition at this call site, so the text lasts
 * as long as the call stays in the composition.
 */
@Composable
fun rememberBrimeTraInputController(): BrimeTraInputController {
    return remember { BrimeTraInputController() }
}
