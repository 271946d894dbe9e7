/*
 * Draws a centered column for an empty friends list: an icon picked from the state's type, bold
 * text at 60% width, and optionally an add-friends button. The button is only composed when
 * buttonVisible is true. Its click goes to onClick, which defaults to doing nothing.
 */
package app.privacy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonType
import app.button.ButtonWithText
import app.theme.AppColorsLocal
import app.theme.AppTextStyles
import com.selmenix.squad.R
import kotlin.NoWhenBranchMatchedException

@Composable
fun EmptyFriendsView(
    modifier: Modifier,
    state: FriendsEmptyViewState,
    onClick: () -> Unit = NoOpAction,
) {
    val colors = AppColorsLocal.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon chosen by the position of the type in its declaration.
        val imageId = when (state.type.ordinal) {
            0 -> R.drawable.ic_empty_list_friends
            1 -> R.drawable.ic_empty_list
            2 -> R.drawable.ic_search
            else -> throw NoWhenBranchMatchedException()
        }
        // A null description marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(28.dp))
        // The text spans 60% of the available width, so long messages wrap and stay centered.
        Text(
            text = state.text,
            modifier = Modifier.fillMaxWidth(0.6f),
            textAlign = TextAlign.Center,
            style = AppTextStyles.titleTextStyle.copy(color = colors.dark, fontWeight = FontWeight.Bold)
        )
        if (state.buttonVisible) {
            // The gap before the button exists only when the button does.
            Spacer(modifier = Modifier.height(16.dp))
            ButtonWithText(
                modifier = Modifier.size(172.dp, 52.dp),
                type = ButtonType.Tertiary,
                text = stringResource(R.string.add_friends),
                onClick = onClick,
                fontSize = 18.sp
            )
        }
    }
}
