/*
 * Shows friends in a three-column lazy grid with a full-width header row and an optional
 * empty-state row, and connects that grid to two view models. FriendList holds no state of its
 * own: it draws whatever ProfileFriendTabUiState it is given and reports taps through callbacks.
 * PrivateProfileFriendTab and FriendTabWithViewModel each obtain a view model, bind it to the
 * lifecycle and collect its state flow into FriendList. They also turn its FriendTabEvent values
 * into toasts or caller callbacks. PendingRequestsBanner is a separate clickable row that shows a
 * pluralized count.
 */
package com.selmenix.friends.ui.avatar

import app.viewmodel.flow.findActivity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.friends.ui3.FriendTabItemState
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import app.flowstate.CollectEffects as collectInLifecycle
import app.friends.ui3.FriendTabItem
import friend.card.ProfileFriendTabUiState
import friends.FriendProfileTab
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppTextStyles as SelmenixTextStyles

@Composable
fun FriendList(
    modifier: Modifier = Modifier,
    state: ProfileFriendTabUiState,
    scrollState: LazyGridState,
    onFriendClick: (FriendTabItemState.Metadata) -> Unit = {},
    onRequestClick: () -> Unit = {},
    onEmptyClick: () -> Unit = {},
) {
    // The empty row is shown only once loading is over, so an empty list with isLoading true shows
    // no empty view.
    val isEmpty = state.items.isEmpty() && !state.isLoading
    // Keeps the last row clear of the navigation bar
    val bottomPadding =
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + Dp(16f)
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(3),
        state = scrollState,
        contentPadding = PaddingValues(
            start = Dp(16f),
            top = Dp(16f),
            end = Dp(16f),
            bottom = bottomPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(Dp(16f)),
        horizontalArrangement = Arrangement.spacedBy(Dp(8f)),
    ) {

        // This header row is always present and spans maxLineSpan, so it fills the whole row of
        // three columns. The value AnimatedEmptyContent returns is invoked with this item scope.
        item(key = "request", span = { GridItemSpan(maxLineSpan) }) {
            AnimatedEmptyContent(state, onRequestClick)(this)
        }
        // The empty row sits between the header and the friends. Its fixed key, like "request",
        // keeps its identity stable across recompositions.
        if (isEmpty) {
            item(key = "emptyView", span = { GridItemSpan(maxLineSpan) }) {
                EmptyFriendsContent(onEmptyClick)(this)
            }
        }
        // Lazy grids reject duplicate keys, so each publicId must be unique and must not equal
        // "request" or "emptyView".
        items(
            items = state.items,
            key = { item -> item.metadata.publicId },
        ) { item ->
            FriendTabItem(state = item, onMetadataClick = onFriendClick)
        }
    }
}

@Composable
fun PendingRequestsBanner(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit = {},
) {
    val selmenixColors = LocalOmadaColors.current
    // clip comes before clickable so the touch ripple stays inside the rounded shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dp(16f)))
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_request_mail),
            contentDescription = null,
            modifier = Modifier.size(Dp(32f)),
        )
        Spacer(modifier = Modifier.width(Dp(8f)))
        // count is passed twice: once to choose the plural form and once as the format argument,
        // so a count of 1 picks the "one" quantity in English.
        Text(
            text = pluralStringResource(R.plurals.squads_requests_pending, count, count),
            style = SelmenixTextStyles.titleTextStyle.copy(
                color = selmenixColors.selmenixPurple
            ),
        )
    }
}

@Composable
fun PrivateProfileFriendTab(
    modifier: Modifier = Modifier,
    scrollState: LazyGridState,
    onOpenProfile: (String) -> Unit = {},
    onDismissed: () -> Unit = {},
    onEmptyClick: () -> Unit = {},
) {
    // Throws IllegalStateException with this message when the composition has no
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val context = LocalContext.current
    // The view model is scoped to this owner and keyed by its class, so every recomposition gets
    // the same instance.
    val viewModel = viewModel<PrivateProfileFriendTabViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    viewModel.BindLifecycle()
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Errors show a long toast, and profile-open and dismiss events are forwarded to the caller's
    // callbacks.
    viewModel.collectInLifecycle { event ->
        when (event) {
            is FriendTabEvent.DisplayError ->
                Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()

            is FriendTabEvent.OpenPublicProfile -> onOpenProfile(event.publicId)
            FriendTabEvent.Dismissed -> onDismissed()
        }
    }
    // Friend and request taps go to the view model, while empty-state taps go straight to the
    // caller.
    FriendList(
        modifier = modifier,
        state = uiState,
        scrollState = scrollState,
        onFriendClick = viewModel::onFriendClick,
        onRequestClick = viewModel::onRequestClick,
        onEmptyClick = onEmptyClick,
    )
}

@Composable
fun FriendTabWithViewModel(
    modifier: Modifier = Modifier,
    scrollState: LazyGridState,
    friends: List<FriendProfileTab>,
    onOpenProfile: (String) -> Unit = {},
) {
    // Throws NullPointerException if no activity can be found from this composition.
    val activity = findActivity()!!
    // Builds the view model for these friends through the activity's entry point
    val factory = object : ViewModelProvider.Factory {
        // modelClass is never read: the entry point's factory always builds an AvatarViewModel
        // from friends, and the cast assumes that type was requested below.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EntryPointAccessors.fromActivity(activity, AvatarViewModelOwner::class.java)
                .viewModelFactory.create(friends) as T
    }
    // List hashCode depends on its contents, so an equal friend list reuses the cached view model
    // and a changed list gets a new one.
    val viewModel = viewModel<AvatarViewModel>(key = "AvatarViewModel:${friends.hashCode()}", factory = factory)
    viewModel.bindLifecycle(LocalLifecycleOwner.current)
    val uiState by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    viewModel.collectInLifecycle { event ->
        when (event) {
            is FriendTabEvent.DisplayError -> Toast.makeText(context, event.message, Toast.LENGTH_LONG).show()
            is FriendTabEvent.OpenPublicProfile -> onOpenProfile(event.publicId)
            // Dismiss events are ignored here, unlike in PrivateProfileFriendTab.
            FriendTabEvent.Dismissed -> Unit
        }
    }
    // No request or empty callbacks are passed, so FriendList's no-op defaults handle those taps.
    FriendList(
        modifier = modifier,
        state = uiState,
        scrollState = scrollState,
        onFriendClick = viewModel::onFriendClick,
    )
}
