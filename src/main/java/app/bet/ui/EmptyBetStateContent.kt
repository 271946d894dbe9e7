/*
 * Builds the empty-list state: an illustration and a bold title that always show, then the
 * ask-to-bet prompt from AskToBetContent, which fades in or out as visible changes. The caller's
 * onClick passes unchanged to that prompt's button.
 */
package app.bet.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.textStyle
import app.theme.withWeight
import com.selmenix.squad.R

@Composable
fun EmptyBetStateContent(
    visible: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(R.drawable.ic_empty_list),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.ask_to_bet_title),
            style = AppFontFamily.textStyle(26.sp).withWeight(FontWeight.Bold),
            color = AppColorsLocal.current.white,
            modifier = Modifier.wrapContentHeight(),
        )
        // When visible turns false, the prompt fades out and is then removed from composition, so
        // the column shrinks to just the image and title. Turning visible back on fades the prompt
        // in again.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.wrapContentHeight(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AskToBetContent(onClick)
        }
    }
}
