/*
 * Draws the partnership challenge dialog: a rewards header, the challenge name, a description and
 * two actions. DialogContent reads all it shows from PartnershipDialogState and answers only
 * through the ControllerContext. The validate row launches a coroutine in the controller's scope,
 * which emits ChallengeEvent.SignIn with the state's challenge id. The maybe-later button launches
 * one that clears the controller state instead. ValidateRow's label and icon depend on the buy-in
 * count it is given.
 */
package app.partnership

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import app.leaderboard.ui.RewardsCard.RewardsContent
import app.theme.AppColorsLocal
import app.theme.AppTextStyles
import app.theme.AppFontFamily as appFontFamily
import app.ui.statecontroller.ControllerContext
import com.selmenix.squad.R
import kotlinx.coroutines.launch

@Composable
fun ValidateRow(count: Int, iconRes: Int, modifier: Modifier, onClick: () -> Unit) {

    // Clip comes before background and clickable, so both the gradient and the click ripple keep
    // the 16dp rounded corners.
    Box(modifier = modifier
        .clip(RoundedCornerShape(16.dp))
        .background(
            Brush.linearGradient(
                listOf(Color(0xFF8F45DA),  AppColorsLocal.current.accentPurple
                )))
        .clickable(onClick = onClick),
        contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label is the validate string plus the count. For example, a count of 3 gives the
            // validate text followed by " x3", while a count of 0 gives the bare text.
            Text(buildString {
                append(
                    stringResource(R.string.games_challenge_partnerShip_popup_validate)
                )
                if(count != 0) {
                    append(" x$count")
                }
            }, style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily))

            // The icon is only shown next to a buy-in count
            if(count != 0) {
                Spacer(Modifier.width(4.dp))
                // A null contentDescription marks the icon as decorative, since the count is
                // already in the label.
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(28.dp))
            }
        }
    }
}

@Composable
fun DialogContent(
    controller: ControllerContext<ChallengeEvent>,
    modifier: Modifier = Modifier,
    state: PartnershipDialogState
) {
    // White rounded card with 8dp padding. The name, the description and both buttons inside are
    // limited to 80% of its width and centred.
    Column (modifier = modifier
        .background(
            color = Color.White,
            shape = RoundedCornerShape(16.dp))
        .padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        RewardsContent(
            Modifier,
            state.header)

        Spacer(Modifier.height(16.dp))

        Text(
            state.name,
            modifier = Modifier.fillMaxWidth(0.8f),
            style = TextStyle(
                color = Color.Black,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily),
            textAlign = TextAlign.Center)

        Spacer(Modifier.height(16.dp))

        // The name is put into the description string, and any literal <b> and </b> markers left
        // in the result are removed before it is shown as plain text.
        val text =stringResource(
            R.string.games_challenge_partnerShip_popup_description,
            state.name).replace("<b>", "").replace("</b>", "")
        Text(
            text = AnnotatedString(text),
            modifier = Modifier.fillMaxWidth(0.8f),
            style = AppTextStyles.titleTextStyle.copy(
                color = Color(0xFF9487A3), fontWeight = FontWeight.Normal),
            textAlign = TextAlign.Center)

        Spacer(Modifier.height(24.dp))

        // buyIn is used as the button's count, so a buy-in of 0 hides both the " x" suffix and the
        // icon.
        ValidateRow(
            count = state.buyIn,
            iconRes = state.iconRes,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(48.dp),
            onClick = {
                controller.scope().launch {
                    // The emission runs in the controller's scope, not in the click callback
                    // itself, and carries this state's challenge id so the SignIn names the shown
                    // challenge.
                    controller.emitEvent(ChallengeEvent.SignIn(state.challengeId))
                }
            })

        Spacer(Modifier.height(8.dp))

        ButtonWithText(
            Modifier
                .fillMaxWidth(0.8f)
                .height(48.dp),
            ButtonType.Tertiary,
            text = stringResource(R.string.common_maybeLater),
            onClick = {
                controller.scope().launch {
                    // Maybe later emits no event at all; it only clears the controller state, so
                    // no sign-in is sent.
                    controller.clearState()
                }
            }
        )
        Spacer(Modifier.height(12.dp))

    }
}
