/*
 * Shows a divisions help panel: localized labels placed at fractional positions over a background
 * illustration, with a button underneath, all inside a modal bottom sheet. ModalHelpSheet hosts
 * HelpButton, which stacks HelpContent above the button. Pressing the button hides the sheet in a
 * coroutine and only then calls the caller's onDismiss.
 */
package app.divisions.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonWithText
import app.layout.offset
import app.theme.AppFontFamilyLocal
import com.selmenix.squad.R
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

/**
 * Built lazily on first access, then shared by the four black labels; the white period label
 * builds its own style.
 */
val helpTextStyle by lazy {
    TextStyle(
        color = Color.Black, fontSize = 20.sp,
        fontWeight = FontWeight.W700,
        fontFamily = AppFontFamilyLocal.AppFontFamily,
        textAlign = TextAlign.Center
    )
}

@Composable
fun HelpContent() {
    // The artwork fills the width and scales its height to match, so it sets the Box's size. Each
    // label is then placed inside that area by passing a fractional pair and this Box scope to
    // offset.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

        // A null content description marks the illustration as decorative for accessibility
        // services.
        Image(
            painterResource(R.drawable.bg_league_explain_bottom_sheet),
            null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth
        )

        // This label and the next share the vertical value 0.08 and use mirrored horizontal values
        // of 0.85 and -0.85.
        Text(
            stringResource(R.string.divisions_help_climb_up),
            offset(0.85f, 0.08f, this, Modifier),
            style = helpTextStyle
        )

        Text(
            stringResource(R.string.divisions_help_league),
            offset(-0.85f, 0.08f, this, Modifier),
            style = helpTextStyle
        )
        // This label and the next stay at horizontal 0 and differ only vertically, at -0.6 and
        // 0.8.
        Text(
            stringResource(R.string.divisions_help_points),
            offset(0f, -0.6f, this, Modifier),
            style = helpTextStyle
        )

        Text(
            stringResource(R.string.divisions_help_rewards),
            offset(0f, 0.8f, this, Modifier),
            style = helpTextStyle
        )

        // Period label
        Text(
            stringResource(R.string.divisions_help_period).uppercase(Locale.ROOT),
            offset(0f, -0.14f, this, Modifier).width(88.dp),
            style = TextStyle(
                color = Color.White, fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = AppFontFamilyLocal.AppFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}



/**
 * The opt-in is required because ModalBottomSheet and its sheet state are experimental Material 3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalHelpSheet(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // Skipping the partially expanded state makes the sheet open fully and go straight to hidden
    // when hide() runs.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Swiping the sheet away or tapping the scrim calls onDismiss directly, without the hide()
    // step. The zero content insets let content draw under the system bars, which is why the
    // button's modifier adds navigationBarsPadding.
    ModalBottomSheet(
        onDismissRequest = onDismiss, modifier = modifier,
        sheetState = modalBottomSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        HelpButton(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 20.dp),
            onDismiss = {
                // Hide the sheet first, then notify the caller
                coroutineScope.launch {
                    // hide() suspends until the hide animation ends, so the caller is told only
                    // after the sheet is gone. If the coroutine is cancelled first, onDismiss is
                    // not called.
                    modalBottomSheetState.hide()
                    onDismiss()
                }
            }
        )
    }
}

@Composable
fun HelpButton(modifier: Modifier = Modifier, onDismiss: (() -> Unit)?) {
    // The caller's modifier, including its insets and bottom padding, applies to the whole column
    // rather than just the button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HelpContent()

        // Because onDismiss is nullable, a null callback leaves the button with no effect.
        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.divisions_help_button_title),
            onClick = { onDismiss?.invoke() }
        )

    }
}
