/*
 * Lays out an edit page's top bar in one padded row: a close icon button, a centred title, then
 * the trailing control the caller composes. The title takes the width left over through weight, so
 * the trailing slot's own width decides how far the title sits from the screen's true centre.
 */
package app.settings.preview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.selmenix.squad.R

/**
 * The top bar of an edit page: a close button at the start, [actionTitle] in the middle and, at the
 * end, the save control the caller draws in [onSaveClick].
 */
@Composable
fun SettingsTopBar(
    modifier: Modifier = Modifier,
    actionTitle: String,
    onSaveClick: @Composable () -> Unit,
    onClose: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onClose) {
            // The close icon is tinted with the theme's primary text colour so it matches the
            // title.
            Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = LocalAppColors.current.textPrimary)
        }
        // weight(1f) makes the title fill the space between the close button and the trailing
        // slot, and TextAlign.Center centres it within that space only.
        Text(
            text = actionTitle,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            color = LocalAppColors.current.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // onSaveClick is a composable slot, not a click callback: calling it here draws the
        // trailing control, and any save handling lives inside what the caller passes.
        onSaveClick()
    }
}
