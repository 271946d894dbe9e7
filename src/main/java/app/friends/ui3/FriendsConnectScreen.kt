/*
 * Draws the contacts-connect card, cross-fading between a prompt with a connect button and a
 * waiting spinner according to the ContactPermission value passed in. contactsConnectScreen picks
 * the branch, and the two private ColumnScope helpers fill a fixed-height bordered column.
 * Weighted spacers inside that column split the free height among the gaps by ratio. The button
 * only calls onConnect, so asking for access and changing the state are left to the caller. Any
 * permission value other than Disabled and Loading leaves the crossfade slot empty.
 */
package app.friends.ui3

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonWithText
import app.theme.AppColorsLocal
import app.theme.AppFontFamilyLocal
import app.theme.AppTextStyles
import com.selmenix.squad.R

/**
 * Both visible branches build the same 234dp bordered column, so the card keeps its size while
 * Crossfade swaps them. Edit both Modifier chains together.
 */
@Composable
internal fun contactsConnectScreen(
    modifier: Modifier = Modifier,
    state: ContactPermission,
    onConnect: () -> Unit = ConnectNoOpAction,
) {
    // The branch reads currentState, the value being faded, rather than state, so the outgoing
    // content keeps drawing its own branch during the animation.
    Crossfade(targetState = state, modifier) { currentState ->
        when (currentState) {
            // Disabled is the only state that shows the connect button.
            ContactPermission.Disabled -> Column(
                modifier = Modifier
                    .height(234.dp)
                    .border(1.dp, Color(0xFFEAEAEA), RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 8dp gap is taken first, and the weighted spacers share only the height
                // left after it.
                Spacer(modifier = Modifier.height(8.dp))
                contactsConnectPrompt(onConnect = onConnect)
            }

            // Loading shows the spinner and message with no action for the user.
            ContactPermission.Loading -> Column(
                modifier = Modifier
                    .height(234.dp)
                    .border(1.dp, Color(0xFFEAEAEA), RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                justOneMomentMessage()
            }

            else -> {}
        }
    }
}

/**
 * As a ColumnScope extension it can use weight, so it needs a Column with bounded height, as the
 * 234dp one is.
 */
@Composable
private fun ColumnScope.contactsConnectPrompt(onConnect: () -> Unit) {
    // The weights 2, 1, 1.2, 0.5 and 0.5 total 5.2, so this top gap takes 2/5.2, about 38%, of the
    // leftover height.
    Spacer(modifier = Modifier.weight(2f))
    Image(
        painter = painterResource(id = R.drawable.adress_book),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
    Spacer(modifier = Modifier.weight(1f))
    Text(
        text = stringResource(id = R.string.friends_contacts_connect_title),
        textAlign = TextAlign.Center,
        style = AppTextStyles.titleTextStyle.copy(fontWeight = FontWeight.W400),
    )
    Spacer(modifier = Modifier.weight(1.2f))
    // A click goes straight to onConnect, and it does nothing when the default ConnectNoOpAction
    // is in place.
    ButtonWithText(
        modifier = Modifier
            .height(54.dp)
            .fillMaxWidth(),
        text = stringResource(id = R.string.friends_contacts_connect_action),
        onClick = onConnect
    )
    Spacer(modifier = Modifier.weight(0.5f))
    // The subtitle uses an inline black 13sp style instead of a copy of the title style.
    Text(
        text = stringResource(id = R.string.friends_contacts_connect_subtitle),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color.Black,
            fontSize = 13.sp,
            fontWeight = FontWeight.W400,
            fontFamily = AppFontFamilyLocal.AppFontFamily,
        ),
    )
    Spacer(modifier = Modifier.weight(0.5f))
}

/**
 * The weights 1, 0.6 and 0.5 total 2.1, so about 48% (1/2.1) of the leftover height sits above the
 * 88dp spinner.
 */
@Composable
private fun ColumnScope.justOneMomentMessage() {
    Spacer(modifier = Modifier.weight(1f))
    CircularProgressIndicator(
        modifier = Modifier.size(88.dp),
        color = AppColorsLocal.current.primaryPurple,
        strokeWidth = 4.dp,
        trackColor = Color(0xFFD9D9D9)
    )
    Spacer(modifier = Modifier.weight(0.6f))
    // Unlike the prompt's texts, this message is inline rather than loaded with stringResource.
    Text(
        text = "Just one moment, we\u2019re gonna help you connect with your friends.",
        style = AppTextStyles.titleTextStyle.copy(
            color = Color.Black,
            fontWeight = FontWeight.W400
        )
    )
    Spacer(modifier = Modifier.weight(0.5f))
}
