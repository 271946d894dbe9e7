/*
 * Shows a temporary text banner whenever the controller's state holds a message. A keyed effect
 * copies the message into local state, waits 1500 ms, then sets the controller state back to null.
 * That null value hides the banner through a 300 ms fade-in and 700 ms fade-out animation. Because
 * the text comes from the local copy, it stays readable while the banner fades out.
 */
package app.avatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.animation2.OutlinedTextState
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.LocalAppColors as LocalSelmenixColors
import androidx.compose.material3.Text
import kotlinx.coroutines.delay
import ui.corner.CornerShapes

@Composable
fun StatusMessage(
    modifier: Modifier,
    controller: OutlinedTextState
) {
    // Keeps the last shown message so the text does not go blank during the 700 ms fade-out after
    // the controller state returns to null.
    val message = remember { mutableStateOf("") }


    // Setting a different message while one is showing restarts this effect and cancels the
    // running delay, so the new message gets its own full 1500 ms. Setting the same string again
    // does not change the key, so no restart happens.
    LaunchedEffect(key1 = controller.state.value) {
        if (controller.state.value != null) {
            message.value = controller.state.value ?:""

            // Keep the message on screen briefly, then clear it to hide the banner
            delay(1500)
            controller.state.value = null
        }
    }

    // Visibility follows the controller state directly, so a null set anywhere hides the banner
    // right away.
    AnimatedVisibility(
        modifier = modifier,
        visible = controller.state.value != null,
        enter = fadeIn(initialAlpha = 0f, animationSpec = tween(durationMillis = 300 )),
        exit = fadeOut(animationSpec = tween(durationMillis = 700 ))

    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFF2D2338),
                    shape = CornerShapes.defaultShape
                )
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 14.dp)
        ) {

            Text(
                text = message.value,
                modifier = Modifier.align(Alignment.Center),
                color = LocalSelmenixColors.current.white,
                style = SelmenixTextStyles.titleTextStyle.copy(fontWeight = FontWeight.Normal)
            )
        }

    }
}
