/*
 * Shows a centred message card with a single OK button inside a Compose Dialog. One onClick
 * callback serves both the button and every dismiss request, so tapping OK, tapping outside and
 * pressing back all reach the same handler. The caller still decides when to stop showing the
 * dialog.
 */
package app.ui.statecontroller

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.media.surface
import app.theme.AppFontFamilyLocal
import app.theme.LocalAppColors
import com.selmenix.social.R

/**
 * The caller's modifier comes first on the white card, so callers can size or offset it, and the
 * surface and padding are added after it.
 */
@Composable
fun MessageDialog(
    modifier: Modifier = Modifier,
    message: String,
    onClick: () -> Unit = {},
) {
    // Default dialog properties apply here, so the platform width limit and dismissal by an
    // outside tap both stay on, unlike the defaults in ConfirmDialog.
    Dialog(onDismissRequest = onClick) {
        // The 35 dp top padding, against 20 dp on the other sides, leaves extra room above the
        // message.
        Column(
            modifier = modifier
                .surface(
                    shape = RoundedCornerShape(20.dp),
                    color = Color.White
                )
                .padding(start = 20.dp, top = 35.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                style = TextStyle(
                    color = LocalAppColors.current.dark,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamilyLocal.AppFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(20.dp))
            // clickable sits before padding, so the whole purple pill, including its 24 by 8 dp
            // inset, responds to taps.
            Box(
                modifier = Modifier
                    .surface(
                        shape = RoundedCornerShape(50),
                        color = LocalAppColors.current.purple
                    )
                    .clickable(onClick = onClick)
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The button label comes from a string resource, so it follows the app's localized
                // resources rather than a caller argument.
                Text(
                    text = stringResource(R.string.common_ok),
                    style = TextStyle(
                        color = LocalAppColors.current.white,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamilyLocal.AppFontFamily
                    )
                )
            }
        }
    }
}
