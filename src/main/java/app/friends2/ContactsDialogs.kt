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
 * The later label here matches the one in UniqueContactDialogs, so a style change made in only one
 * of them leaves the two dialogs looking different.
 */
object ContactsDialogs {

    /**
     * A pending request from one named user among several, rather than a single request card.
     */
    object ContactsSection {
        const val DEFAULT_INDEX = 0

        // Sample content with several pending requests and no-op callbacks
        val content: @Composable () -> Unit = {
            Content(
                modifier = Modifier.fillMaxWidth(),
                state = ContactsRequestState.Pending(name = "Alex"),
                onShowRequests = {},
                onDismiss = {}
            )
        }
    }

    // Label shown inside the "later" text button
    val contactsContent: @Composable TextButtonScope.() -> Unit = {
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
