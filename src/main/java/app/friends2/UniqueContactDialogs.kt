/*
 * Holds sample content for FriendRequestCard with one contact and do-nothing callbacks, plus the
 * styled label for a "later" text button.
 */
package app.friends2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.paint.ColorUtils
import app.theme.AppFontFamilyLocal
import com.selmenix.squad.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope as TextButtonScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Both pieces are stored as composable lambda values. uniqueContactContent has a RowScope
 * receiver, so it can only be invoked inside a row scope, such as a text button's content slot.
 */
object UniqueContactDialogs {

    /**
     * The sample Unique state sets only name and localName, so the card receives empty publicId
     * and avatarUrl and a null location.
     */
    object UniqueContactSection {
        const val DEFAULT_INDEX = 0

        // Sample content with a single contact and no-op callbacks
        val content: @Composable () -> Unit = {
            FriendRequestCard(
                modifier = Modifier.fillMaxWidth(),
                state = ContactsRequestState.Unique(
                    name = "Alex",
                    localName = "AlexTester"
                ),
                onAcceptClick = {},
                onCancelClick = {},
                onAvatarClick = {}
            )
        }
    }

    // Label shown inside the "later" text button
    val uniqueContactContent: @Composable TextButtonScope.() -> Unit = {
        Text(
            text = stringResource(R.string.privacy_contacts_later),
            style = TextStyle(
                color = ColorUtils.color(0x80552A71),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamilyLocal.AppFontFamily
            ),
        )
    }
}
