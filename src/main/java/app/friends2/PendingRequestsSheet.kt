/*
 * Draws the pending friend requests prompt as a centred column: an envelope image, a title and
 * subtitle both formatted with the state's name, a full-width "see all" box and a full-width
 * dismiss button. It holds no state of its own; only state.name is read, and both taps go straight
 * to the caller's onShowRequests and onDismiss.
 */
package app.friends2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.shapedBackground
import androidx.compose.foundation.clickable as clickableModifier
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import com.selmenix.squad.R

/**
 * The caller's modifier is applied only to the outer Column, so any width or padding it sets
 * bounds the whole sheet; children start from a fresh Modifier.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    state: ContactsRequestState.Pending,
    onShowRequests: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // FillHeight scales the envelope to the fixed 72 dp height and lets its width follow the
        // aspect ratio; a null contentDescription marks it as decoration.
        Image(
            painter = painterResource(R.drawable.ic_enveloppe_friends),
            contentDescription = null,
            modifier = Modifier.height(72.dp),
            contentScale = ContentScale.FillHeight
        )
        Spacer(Modifier.height(24.dp))
        // state.name is the format argument here, and the subtitle below receives the same value.
        Text(
            text = stringResource(R.string.friends_request_pending_many_title, state.name),
            style = TextStyle(
                color = LocalSelmenixColors.current.newSelmenixDark,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SelmenixFontFamily,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(4.dp))
        // Fixed colour rather than LocalSelmenixColors, so this line does not follow theme changes.
        Text(
            text = stringResource(R.string.friends_request_pending_many_subtitle, state.name),
            style = TextStyle(
                color = Color(0xFF32024F),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = SelmenixFontFamily,
                textAlign = TextAlign.Center
            )
        )
        // Both actions are 54 dp tall and full width, separated by 8 dp, so they line up as a
        // pair.
        Spacer(Modifier.height(24.dp))
        // "See all" action opening the pending requests
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clickableModifier(onClick = onShowRequests)
                .shapedBackground(RoundedCornerShape(16.dp), Color(0xFF6B28E6)),
            contentAlignment = Alignment.Center
        ) {
            // Centred by the Box's contentAlignment, not by textAlign.
            Text(
                text = stringResource(R.string.friends_request_pending_many_see_all),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = SelmenixFontFamily
                )
            )
        }
        Spacer(Modifier.height(8.dp))
        // Label content comes from the shared ContactsDialogs.contactsContent slot, and the button
        // keeps default Button styling unlike the custom box above.
        Button(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            content = ContactsDialogs.contactsContent
        )
    }
}
