/*
 * Shows the contacts-permission screen and starts the system READ_CONTACTS request each time the
 * state's isRequestPermissionEnabled flag becomes true. The result, true when granted, goes
 * straight to onPermissionResponse, so the caller decides what follows and supplies the next
 * state. The outer Box stacks three layers in order: a background image at the bottom, a spinner
 * and loading text that fade in while isPending is true, and the title block.
 */
package app.permissions

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.header.showTitle
import app.challenge.ui.DranoVioContactPermissionUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors

@Composable
fun ContactsPermissionScreen(
    modifier: Modifier = Modifier,
    state: DranoVioContactPermissionUi,
    onPermissionResponse: (Boolean) -> Unit,
) {
    // The launcher is remembered across recompositions and registered during composition, so it is
    // ready before the LaunchedEffect below calls launch.
    val activityResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { onPermissionResponse(it) },
    )

    // The effect restarts only when the flag changes. A flag that goes false→true launches the
    // request once. A flag that stays true→true does not launch it again. A flag that goes
    // true→false→true launches it a second time. If the flag is true on the first composition, the
    // request starts immediately.
    LaunchedEffect(state.isRequestPermissionEnabled) {
        if (state.isRequestPermissionEnabled) {
            activityResultLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    // Children are drawn in declaration order, so each later child paints over the earlier ones.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The full-width wrapper pins the image to the bottom edge, and Crop fills that width even
        // when this trims the image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
        ) {
            Image(
                painter = painterResource(R.drawable.bg_permission),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
        // Bias runs from -1 (top) to 1 (bottom), and the offset is (1 + bias) / 2 of the free
        // vertical space. With -0.4 that gives 0.3, so the block sits 30% of the way down and is
        // centred horizontally.
        AnimatedVisibility(
            modifier = Modifier.align(BiasAlignment(0f, -0.4f)),
            visible = state.isPending,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The spinner takes 23% of the available width, and aspectRatio(1f) makes its
                    // height equal to that width, so it stays a circle.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 0.23f)
                            .aspectRatio(1f),
                        color = LocalAppColors.current.purple,
                        strokeWidth = 5.dp,
                        trackColor = Color(0xFFF0F0F0),
                        strokeCap = StrokeCap.Round,
                    )
                    Spacer(Modifier.height(24.dp))
                    // Limiting the text to half the width makes longer strings wrap, and each line
                    // is centred under the spinner.
                    Text(
                        modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                        text = stringResource(R.string.friends_loading_contacts_title),
                        style = TextStyle(
                            color = LocalAppColors.current.dark,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center,
                        ),
                    )
                }
            },
        )
        // Declared last so it draws above the image and the spinner. The chained paddings combine,
        // giving 16.dp on each side and 24.dp on top.
        showTitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .align(Alignment.TopCenter),
            title = stringResource(R.string.add_friends),
            subtitle = stringResource(R.string.challenges_private_creation_friends_authorization_subtitle),
        )
    }
}
