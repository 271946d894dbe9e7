/*
 * Shows a confirmation sheet inside a Compose Dialog. ConfirmDialog creates the dialog window,
 * pins it to the bottom of the screen, and passes its texts and callbacks to DialogContent.
 * DialogContent stacks up to two centred text lines and up to two pill-shaped tappable rows. Each
 * text is optional, and its row is left out when it is null, so callers choose which parts appear.
 * Only onDismiss is required; the two click callbacks default to doing nothing.
 */
package app.ui.statecontroller

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.theme.AppFontFamilyLocal
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth

/**
 * With the default properties, a tap outside does not close the dialog and the platform width
 * limit is off, so the sheet can span the full screen width. Passing a caller's own
 * DialogProperties replaces both of these choices.
 */
@Composable
fun ConfirmDialog(
    primaryText: String? = null,
    secondaryText: String? = null,
    tertiaryText: String?=null,
    onPrimaryClick: () -> Unit = {},
    label: String?=null,
    onSecondaryClick: () -> Unit = {},
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    color: Color = LocalAppColors.current.white
) {
    // Dismiss requests go to onDismiss, but neither tappable row calls it, so the dialog stays on
    // screen after a tap until the caller stops composing it.
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        // Anchor the dialog window to the bottom of the screen
        (LocalView.current.parent as DialogWindowProvider)
            .window
            .setGravity(Gravity.BOTTOM)

        // Arguments are passed by position, so their order must match DialogContent's parameter
        // list; the string parameters and the two lambdas share types and would swap silently if
        // reordered.
        DialogContent(
            color,
            primaryText,
            secondaryText,
            tertiaryText,
            onPrimaryClick,
            label,
            onSecondaryClick
        )
    }
}

/**
 * Draws the sheet body as a full-width column with only its top corners rounded, so it reads as a
 * panel rising from the bottom edge.
 */
@Composable
fun DialogContent(
    color: Color,
    primaryText: String?,
    secondaryText: String?,
    tertiaryText: String?,
    onPrimaryClick: () -> Unit,
    label: String?,
    onSecondaryClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(color, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The first line uses the shared body style in the dark colour, and the line below it uses
        // bold 16 sp warm grey.
        if(primaryText != null){
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = primaryText,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyTextStyle.withColor(LocalAppColors.current.dark)
            )
        }

        if(secondaryText != null){
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = secondaryText,
                textAlign = TextAlign.Center,
                style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(fontWeight = FontWeight.Bold)
                    .withFontSize(16.sp)
                    .withColor(LocalAppColors.current.warmGrey)
            )
        }
        // This spacer and the one below are emitted whatever the null checks around them decide.
        SpacerWidth(width = 10.dp)
        // The filled purple pill shows tertiaryText but fires onPrimaryClick; it appears only when
        // tertiaryText is set, so onPrimaryClick has no trigger otherwise.
        if(tertiaryText != null){
            // Background and clickable come before padding, so the purple fill and the touch area
            // both include the 12 by 10 dp inset. fillMaxWidth(0.8f) sizes the pill to 80% of the
            // column's inner width, for example 0.8 × (360 − 48) ≈ 250 dp on a 360 dp wide screen.
            Text(
                modifier = Modifier
                    .background(LocalAppColors.current.purple, RoundedCornerShape(50))
                    .fillMaxWidth(0.8f)
                    .composed { clickable(onClick = onPrimaryClick) }
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
                text = tertiaryText,
                textAlign = TextAlign.Center,
                style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(FontWeight.Medium)
                    .withFontSize(16.sp)
                    .withColor(LocalAppColors.current.white)
            )
        }
        SpacerWidth(width = 10.dp)
        // The outlined pill shows label and fires onSecondaryClick, using dark text on the sheet
        // colour instead of a purple fill.
        if(label != null){
            Text(
                modifier = Modifier
                    .border(1.dp, LocalAppColors.current.purple, RoundedCornerShape(50))
                    .fillMaxWidth(0.8f)
                    .composed { clickable(onClick = onSecondaryClick) }
                    .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
                text = label,
                textAlign = TextAlign.Center,
                style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(FontWeight.Medium)
                    .withFontSize(16.sp)
                    .withColor(LocalAppColors.current.dark)
            )
        }
    }
}
