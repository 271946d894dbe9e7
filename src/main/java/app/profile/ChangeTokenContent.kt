/*
 * Draws a white rounded card where a token is edited: a centered title, a subtitle, a full-width
 * text field and two buttons built from ProfileComposables' cancel and ok content lambdas. The
 * field writes straight into the caller-owned valueState. onValueChange is not called per
 * keystroke; it gets the text only when the second button is pressed, through ReportValueAction.
 * The first button just calls onBack.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.media.cardBackground
import com.selmenix.squad.R

/**
 * valueState is hoisted by the caller, so the typed text lives as long as the caller keeps that
 * same state object.
 */
@Composable
internal fun ChangeTokenContent(
    valueState: MutableState<String>,
    onBack: () -> Unit,
    onValueChange: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardBackground(RoundedCornerShape(20.dp), Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            text = stringResource(R.string.change_token_title),
            style = AppTextStyles.bodyTextStyle.copy(color = LocalAppColors.current.primaryDark)
        )

        Spacer(Modifier.height(height = 10.dp))
        Text(
            text = stringResource(R.string.change_token_subtitle),
            style = TextStyle(
                color = LocalAppColors.current.primaryDark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily
            )
        )

        Spacer(Modifier.height(height = 16.dp))

        // Typing mutates valueState directly instead of forwarding to onValueChange, so edits stay
        // local until confirmation.
        OutlinedTextField(
            value = valueState.value,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { valueState.value = it },
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weighted spacer takes the Row's remaining width, pushing both buttons to the
            // end.
            Spacer(Modifier.weight(1f))
            Button(onClick = onBack, content = ProfileComposables.cancelButtonLambda)
            // ReportValueAction reads valueState when clicked, so it delivers the latest typed
            // text, not the text at composition.
            Button(onClick = ReportValueAction(valueState, onValueChange), content = ProfileComposables.okButtonLambda)
        }
    }
}
