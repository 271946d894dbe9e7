/*
 * Builds a themed Material alert dialog with no button row: a centred title, a bold message and up
 * to two optional pill-shaped texts that act as its actions. Tapping the filled purple subtitle
 * pill calls onDismiss, and tapping the outlined hint pill calls onConfirm. onCancel is the
 * dialog's dismiss request, fired by back press and also by an outside tap when that is enabled.
 * The dialog never hides itself, so callers must stop composing it from these callbacks.
 */
package app.dialog4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.getColors
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth

object DialogComposables {
    /**
     * Every callback defaults to a no-op. A null subtitle or hint leaves that pill out, so with
     * both null the only ways out are back press and, if enabled, an outside tap.
     */
    @Composable fun AlertDialog(
        title: String,
        message: String,
        subtitle: String? = null,
        onDismiss: () -> Unit = {},
        hint: String? = null,
        onConfirm: () -> Unit = {},
        onCancel: () -> Unit = {},
        dismissOnClickOutside: Boolean = false
    ) {
        // onCancel is passed positionally as onDismissRequest, and buttons is empty, so no
        // Material button row is laid out.
        AlertDialog(
            onCancel,
            buttons = {},
            modifier = Modifier,
            title = {
                Text(
                    title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyTextStyle.withColor(LocalAppColors.current.brandDark)
                )
            },
            text = {
                Column (horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(message, modifier = Modifier, style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(16.sp).withColor(getColors().warmGrey), textAlign = TextAlign.Center)
                    SpacerWidth(10f)
                    // fillMaxWidth(.8f) makes the pill 80% of the column's width, and the centred
                    // column keeps it in the middle; RoundedCornerShape(50) rounds the ends fully.
                    subtitle?.let {
                        Text(
                            it,
                            style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(16.sp).withColor(getColors().white),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .background(getColors().brandPurple, RoundedCornerShape(50))
                                .fillMaxWidth(.8f)
                                // Clickable without an indication
                                .composed {
                                    // composed lets remember keep one interaction source for each
                                    // use of this modifier, and the null indication means taps
                                    // show no ripple. Padding comes after, so the 12 by 10 dp
                                    // inset lies inside the tap area.
                                    clickable(remember { MutableInteractionSource() }, null) {
                                        onDismiss()
                                    }
                                }
                                .padding(12.dp, 10.dp, 12.dp, 10.dp)
                        )

                    }
                    // This second SpacerWidth(10f) is placed unconditionally, so it appears even
                    // when subtitle or hint is null.
                    SpacerWidth(10f)
                    hint?.let {
                        Text(
                            it,
                            style = fromFamilyWeight(AppFontFamily, FontWeight.Medium).withFontSize(16.sp).withColor(getColors().brandDark),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.border(1.dp, getColors().brandPurple, RoundedCornerShape(50)).fillMaxWidth(.8f).composed {
                                // This is the same ripple-free tap as the subtitle's, but it
                                // confirms instead, and the pill is only outlined by a 1 dp purple
                                // border rather than filled.
                                clickable(remember { MutableInteractionSource() }, null) {
                                    onConfirm()
                                }
                            }.padding(12.dp, 10.dp, 12.dp, 10.dp)
                        )
                    }
                }
            },
            shape = RoundedCornerShape(12),
            backgroundColor = Color.White,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = dismissOnClickOutside
            )
        )

    }
}
