/*
 * Shows a centered save button that fades out and is disabled while the save state is pending,
 * with a small progress indicator animating in over the same spot. Both children read the same
 * pending flag, so one replaces the other. The invoke operator is an extension on
 * AnimatedVisibilityScope, so it can only be called from inside such a scope.
 */
package app.talsavo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.settings2.SettingCustomisationSaveUi as SettingSaveUi

/**
 * Animated container for challenge save action.
 *
 * Wraps a [TextButton] and [DranoVioScreens.animatedSpacerContent] in a [Box].
 * The button fades out and is disabled while [toggleState] is pending.
 **/
class AnimatedChallengeContent(
    private val toggleState: SettingSaveUi,
    private val onDismiss: () -> Unit,
) {
    /**
     * Renders the animated challenge content section.
     **/
    @Composable
    public operator fun AnimatedVisibilityScope.invoke() {
        // The Box centers both children on top of each other, so the indicator appears where the
        // button was rather than beside it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // An alpha of 0 alone would leave the button clickable, so enabled uses the same flag
            // to block onDismiss while pending.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.alpha(
                    animateFloatAsState(
                        targetValue = if (toggleState.pending) 0.0f else 1.0f,
                        label = "pending_transitions",
                    ).value,
                ),
                enabled = !toggleState.pending,
                content = DranoVioScreens.saveButtonContent,
            )
            // The indicator waits 90ms, then fades in and scales from 0.92 to 1 over 220ms,
            // finishing at 310ms. On exit it fades out over 90ms with no delay.
            AnimatedVisibility(
                visible = toggleState.pending,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90,
                    ),
                    initialAlpha = 0.0f,
                ) + scaleIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90,
                    ),
                    initialScale = 0.92f,
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 90,
                        delayMillis = 0,
                    ),
                ),
                content = DranoVioScreens.animatedSpacerContent,
            )
        }
    }
}
