/*
 * Builds a promotional card with a blurred placeholder image behind a centered column of mascot,
 * title, subtitle and a pill-shaped primary button. Only the column sets the card's height, and
 * the background is then fitted to that area. Clicks go to onClick, which defaults to a no-op.
 */
package app.bet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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

/**
 * modifier is applied to the Card alone. onClick defaults to DefaultOnClickAction, so without a
 * caller-supplied handler the button shows but does nothing.
 */
@Composable
fun WatchBetSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = DefaultOnClickAction
) = Card(
    modifier = modifier,
    shape = RoundedCornerShape(24.dp),
    elevation = 4.dp,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize sizes this box to the outer Box after the column has been measured. The
        // background therefore covers exactly the column's area and never changes the card's
        // height.
        Box(Modifier.matchParentSize()) { ImageBackground() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_mascott_ask_to_bet),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.watch_bet_title),
                style = AppFontFamily.textStyle(26.sp).withWeight(FontWeight.Bold),
                color = AppColorsLocal.current.white,
                modifier = Modifier.wrapContentHeight()
            )
            Text(
                text = stringResource(R.string.watch_bet_subtitle),
                style = AppFontFamily.textStyle(12.sp).withWeight(FontWeight.Normal),
                color = AppColorsLocal.current.warmGrey,
                modifier = Modifier.wrapContentHeight()
            )
            Spacer(Modifier.fillMaxWidth().height(20.dp))
            // RoundedCornerShape(50) means 50 percent corners, so this full-width button becomes a
            // pill, unlike the 8 dp corners in AskToBetContent.
            Button(
                onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColorsLocal.current.primary),
                content = {
                    WatchBetButtonMain()
                }
            )
        }
    }
}

@Composable
private fun ImageBackground() {
    // Crop scales the image to cover the whole area given by matchParentSize and cuts off the
    // overflow instead of leaving empty bands.
    Image(
        painter = painterResource(R.drawable.image_placeholder_game_blur),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
