/*
 * Hosts the private dressing room. It gets the Hilt-built view model and draws its state through
 * DressingRoomContent. It turns the view model's DisplayDetails effects into calls to the caller's
 * onCardClick, so a card tap goes from the content to the view model and comes back out as a
 * callback.
 */
package com.selmenix.profile.dressingroom.privateuser

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.carddetail.CardDetailsArgument
import f10.DressingRoomContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun PrivateProfileDressingRoomScreen(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onCardClick: (CardDetailsArgument) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // This throws with the given message if the composition has no ViewModelStoreOwner. The
    // view model comes from the Hilt view model map, as the owner's default factory can't build it.
    val viewModel: PrivateProfileDressingRoomViewModel =
        hiltViewModel(
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
    viewModel.BindLifecycle()

    // Each new value of uiStateFlow recomposes the content with it.
    val state by viewModel.uiStateFlow.collectAsState()

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. It keeps the onCardClick seen at that first launch, so a different lambda
    // passed in later is not used.
    LaunchedEffect(key1 = Unit) {
        viewModel.uiEffectFlow.onEach { effect: PrivateProfileDressingRoomEffect ->
            when (effect) {
                is PrivateProfileDressingRoomEffect.DisplayDetails -> onCardClick(effect.argument)
            }
        }.launchIn(this)
    }

    // Taps go to the view model rather than straight to onCardClick, and onBack is passed through
    // unchanged.
    DressingRoomContent(
        modifier = modifier,
        state = state,
        listState = listState,
        onCardClick = viewModel::onCardClick,
        onBack = onBack
    )
}
