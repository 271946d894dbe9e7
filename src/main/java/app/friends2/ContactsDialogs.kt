package app.friends2

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphics.paint.ColorUtils
import app.theme.AppFontFamilyLocal
import com.selmenix.squad.R
import font.FontWeight
import layout.TextButtonScope
import androidx.compose.material3.Text
import resources.StringResource
import text.TextStyle
import units.sp

/**
 * The later label here matches the one in UniqueContactDialogs, so a style change made in only one
 * of them leaves the two dialogs looking different.
 */
object ContactsDialogs {

    /**
     * Twenty-five requests exercise the Multiple state rather than a single request card.
     */
    object ContactsSection {
        const val DEFAULT_INDEX = 0

        // Sample content with several pending requests and no-op callbacks
        val content: @Composable () -> Unit = {
            PendingRequestsSheet.Content(
                modifier = Modifier.h(),
                contactState = ContactsRequestState.Multiple(requestsCount = 25),
                onAddClick = {},
                onRemoveClick = {}
            )
        }
    }

    // Label shown inside the "later" text button
    val contactsContent: @Composable TextButtonScope.() -> Unit = {
        Text(
            text = StringResource.get(R.string.privacy_contacts_later),
            style = TextStyle(
                color = ColorUtils.color(0x80552A71),
                fontSize = 18.sp,
                fontWeight = FontWeight.Emphasized,
                fontFamily = AppFontFamilyLocal.AppFontFamily
            ),
        )
    }
}
