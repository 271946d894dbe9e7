/*
 * Draws a centred vertical card for a single pending friend request. From top to bottom it shows a
 * tappable avatar, the name, an optional location line, a pending-request note, and accept and
 * cancel buttons. All shown data comes from ContactsRequestState.Unique. The three callbacks are
 * handed straight to the avatar and the two buttons, so the card keeps no state of its own and the
 * caller decides what each tap does.
 */
package app.friends2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.RemoteAvatar
import app.button.ButtonWithText as AppButton
import app.button.ButtonType
import androidx.compose.foundation.clickable as clickOnce
import app.theme.AppFonts
import com.selmenix.squad.R

/**
 * The modifier applies only to the outer Column. Inner elements keep their fixed sizes, so a
 * caller narrowing the card can clip the wide cancel button but not resize the avatar.
 */
@Composable
fun FriendRequestCard(
    modifier: Modifier = Modifier,
    state: ContactsRequestState.Unique,
    onAcceptClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAvatarClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height is fixed at 164dp, and the width follows from the 0.5 ratio, so 82dp. The
        // click modifier sits last, so the whole sized avatar area is tappable.
        RemoteAvatar(
            modifier = Modifier
                .height(164.dp)
                .aspectRatio(0.5f, matchHeightConstraintsFirst = true)
                .clickOnce(onClick = onAvatarClick),
            url = state.avatarUrl,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = state.name,
            style = TextStyle(
                color = Color(0xFF200E51),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.regular,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pin icon and its 4dp gap appear only when a location exists, so the text is not
            // indented when it is missing.
            if (state.location != null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_local_friend),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color(0xFF878593),
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // A missing location becomes a single space, so the row still renders a text line and
            // the elements below keep their place. The offset lifts the text by 1dp against the
            // 12dp icon.
            Text(
                text = state.location ?: " ",
                modifier = Modifier.offset(y = (-1).dp),
                style = TextStyle(
                    color = Color(0xFF878593),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.regular,
                ),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.friends_request_pending_description),
            style = TextStyle(
                color = Color(0xCC32024F),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.regular,
            ),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The accept action uses the app's primary button at 54dp. The cancel button below matches
        // that height but stretches to the full width it is given.
        AppButton(
            modifier = Modifier.height(54.dp),
            type = ButtonType.Primary,
            text = stringResource(id = R.string.common_accept),
            onClick = onAcceptClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedButton(
            onClick = onCancelClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
        ) {
            Text(text = "Cancel")
        }
    }
}
