/*
 * Shows an accent-colored button that fades in and out as visible changes; the caller's modifier
 * sizes and places the animated region, and the button fills all of it.
 */
package app.avatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors

@Composable
fun AnimatedActionButton(
    modifier: Modifier,
    onClick: () -> Unit = {},
    visible: Boolean
) {
    // When visible turns false, the button fades out and is then removed from composition once the
    // fade ends.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize(),
            shape = RoundedCornerShape(16),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalAppColors.current.accent,
                contentColor = LocalAppColors.current.white
            ),
            content = AvatarCustomizeButton.customizeButtonContent
        )
    }
}
