/*
 * Draws a header row inside one Box: a down-arrow icon at the start, a centered name, and at the
 * end a save button and a share control. Which pieces appear is read from an AvatarHeaderState,
 * while isSharing is a separate flag that swaps the share icon for a spinner. Taps are not handled
 * here but passed out through the three callbacks, so the caller owns every state change.
 */
package app.avatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import com.selmenix.squad.R

@Composable
fun AvatarHeader(
    modifier: Modifier = Modifier,
    state: AvatarHeaderState,
    isSharing: Boolean = false,
    onSaveClick: () -> Unit = {},
    onNameClick: () -> Unit = {},
    onShareClick: () -> Unit = {}
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The arrow is added or dropped at once with no animation, unlike the name and the save
        // button; tapping it calls onNameClick.
        if (state.cancelVisible) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart)
                    .size(36.dp)
                    .clickable(onClick = onNameClick),
                tint = LocalAppColors.current.white
            )
        }
        // With no enter or exit spec this uses the AnimatedVisibility defaults, so the name fades
        // and expands in rather than only fading.
        AnimatedVisibility(
            visible = state.nameVisible,
            modifier = Modifier.align(Alignment.Center)
        ) {
            Text(
                text = state.name,
                color = LocalAppColors.current.white,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = AppFontFamily, fontWeight = FontWeight.SemiBold
                )
            )
        }
        // Visibility and enabled are separate flags, so the button can be shown but disabled,
        // using the disabled colors; each fade lasts 500 ms.
        AnimatedVisibility(
            visible = state.buttonSaveIsVisible,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterEnd),
            enter = fadeIn(animationSpec = tween(500)),
            exit = fadeOut(animationSpec = tween(500))
        ) {
            // A shape of 50 percent of the shorter side gives fully round ends; the button's inner
            // content comes from AvatarComposables.saveButtonLambda.
            Button(
                onClick = onSaveClick,
                modifier = Modifier
                    .wrapContentSize(),
                enabled = state.buttonSaveIsEnable,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalAppColors.current.white,
                    contentColor = LocalAppColors.current.buttonContent,
                    disabledBackgroundColor = LocalAppColors.current.buttonDisabledBackground,
                    disabledContentColor = LocalAppColors.current.buttonDisabledContent
                ),
                content = AvatarComposables.saveButtonLambda
            )
        }
        if (state.shareVisible) {
            // Crossfade keys on isSharing, so flipping it fades between the spinner and the share
            // icon over 500 ms inside the same 30dp square; when shareVisible is false, neither is
            // composed.
            Crossfade(
                targetState = isSharing,
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.CenterEnd),
                animationSpec = tween(500)
            ) { targetSharing ->
                if (targetSharing) {
                    // Shown while sharing is under way; it is indeterminate and has no click
                    // handler, so no second share can start from this spot.
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize(),
                        color = LocalAppColors.current.white,
                        strokeWidth = 2.dp
                    )
                } else {
                    // Only this branch wires onShareClick.
                    Icon(
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = onShareClick),
                        tint = LocalAppColors.current.white
                    )
                }
            }
        }
    }
}
