/*
 * Lays out the prompt that follows the empty-bets title. It shows a centered, muted subtitle and
 * then a full-width primary button whose content is AskToBetButtonMain. The caller's onClick is
 * the only input and goes straight to the button.
 */
package app.bet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.textStyle
import app.theme.withWeight
import com.selmenix.squad.R

@Composable
fun AskToBetContent(onClick: () -> Unit) {
    // The column's height follows its content and its children are centered horizontally. The
    // button still spans the full width because it fills the width itself.
    Column(
        modifier = Modifier
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.ask_to_bet_subtitle),
            style = AppFontFamily.textStyle(16.sp).withWeight(FontWeight.Medium),
            color = AppColorsLocal.current.warmGrey,
            modifier = Modifier.wrapContentHeight(),
            textAlign = TextAlign.Center,
        )
        // A fixed 24 dp gap separates the subtitle from the button, while the 10 dp spacer above
        // sets the gap to whatever sits over this column.
        Spacer(Modifier.fillMaxWidth().height(24.dp))
        // onClick is passed positionally as Button's first parameter, which is its click handler.
        Button(
            onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColorsLocal.current.primary),
            content = { AskToBetButtonMain() }
        )
    }
}
