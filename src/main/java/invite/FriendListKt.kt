/*
 * Lays out the invite friend list as a lazy column with a header slot, one row per InviteListItem
 * and a footer slot, and passes row selections and actions out through the onSelect and onAction
 * callbacks. FriendListWithLoading wraps that list. With no empty state it shows the list
 * directly. Otherwise it stacks an empty view and the list in one Box and cross-fades between
 * them, depending on whether items is empty. SectionLabel draws a bold heading set off by a
 * divider and spacing, and switches it to a placeholder look while loading.
 */
package invite

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.friends.ui2.InviteItemEvent
import app.friends.ui2.InviteItemState.InviteItemMetadata
import app.media.placeholder
import app.media.repeatIf
import app.privacy.EmptyFriendsView as FriendsEmptyView
import app.privacy.FriendsEmptyViewState
import app.theme.AppFonts

@Composable
internal fun FriendListContent(
    modifier: Modifier = Modifier,
    items: List<InviteListItem>,
    footer: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {},
    onSelect: (item: InviteItemMetadata, event: InviteItemEvent) -> Unit = { _, _ -> },
    onAction: (item: InviteItemMetadata) -> Unit = {},
) {
    // The 16dp horizontal padding is chained after the caller's modifier, so it applies inside any
    // size the caller set.
    LazyColumn(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed keys keep the header and footer slots stable while the number of rows between
        // them changes.
        item(key = "header") {
            header()
        }

        // Rows have no key, so they are identified by position. Every row reports the same null
        // content type, so any row's composition can be reused for any other row.
        items(
            items.size,
            contentType = { null },
            itemContent = { index ->
                FriendsListContent(items, onSelect, onAction)(this, index)
            },
        )

        item(key = "footer") {
            footer()
        }
    }
}

@Composable
fun FriendListWithLoading(
    modifier: Modifier = Modifier,
    items: List<InviteListItem>,
    emptyState: FriendsEmptyViewState? = null,
    footer: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {},
    onSelect: (item: InviteItemMetadata, event: InviteItemEvent) -> Unit = { _, _ -> },
    onAction: (item: InviteItemMetadata) -> Unit = {},
) {
    // A null empty state means the caller wants no empty view, so the list is shown with no fading
    // at all.
    if (emptyState == null) {
        FriendListContent(
            modifier,
            items,
            footer,
            header,
            onSelect,
            onAction,
        )
    } else {
        // The target is 1 when the list is empty and 0 otherwise, animated over 500 ms. For
        // example, when the first item arrives the value moves from 1 toward 0, so partway through
        // both views are partly visible.
        val emptyAlpha by animateFloatAsState(if (items.isEmpty()) 1f else 0f, tween(durationMillis = 500))

        Box(
            modifier = modifier,
        ) {
            FriendsEmptyView(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .padding(top = 80.dp)
                    .alpha(emptyAlpha),
                state = emptyState,
            )

            // Using 1 - emptyAlpha makes the two layers fade in opposite directions. Both stay
            // composed and are only hidden by alpha.
            FriendListContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(1f - emptyAlpha),
                items = items,
                header = header,
                footer = footer,
                onSelect = onSelect,
                onAction = onAction,
            )
        }
    }
}

@Composable
fun SectionLabel(title: String, isLoading: Boolean = false) {
    val spacing = 8.dp

    Spacer(modifier = Modifier.height(spacing))

    Divider(
        modifier = Modifier,
        color = Color(0xFFD9D9D9),
    )

    Spacer(modifier = Modifier.height(spacing))

    // The same isLoading flag drives both the repeatIf call on the title and the placeholder
    // modifier, so the two change together.
    Text(
        title.repeatIf(16, isLoading),
        modifier = Modifier.placeholder(isLoading),
        style = TextStyle(fontFamily = AppFonts.fontFamily, color = Color.Black, fontSize = 21.sp, fontWeight = FontWeight.Bold),
    )

    Spacer(modifier = Modifier.height(spacing))
}
