/*
 * Preview of the same button with the flag set to true, which makes ShowPendingTransition show the
 * progress spinner instead of the label.
 */
package app.challenge.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.media.surface

/**
 * Of the 54dp height, 34dp remains after padding, so the spinner at 0.75 of that height is a
 * 25.5dp square.
 */
@Composable
internal fun ChallengeCreateEnabledPreview() = ShowPendingTransition(
    modifier = Modifier
        .fillMaxWidth()
        .height(54.dp)
        .surface(RoundedCornerShape(16.dp), Color(0xFF6B28E6))
        .padding(horizontal = 28.dp)
        .padding(top = 9.dp, bottom = 11.dp),
    enabled = true,
)
