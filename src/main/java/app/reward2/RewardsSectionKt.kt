/*
 * Shows a set of reward cards as a swipeable deck, then a recap list. A view model is created
 * through a Hilt entry point on the host activity and seeded with the given cards and title; its
 * state drives both screens. The deck is built once from the rewards sorted by descending
 * quantity. The first swipe event switches the screen to the recap. View model effects pass
 * through onEvent, which reacts only to GoBack.
 */
package app.reward2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.card2.RewardItem
import app.card2.RewardItem.IconReward
import app.card2.quantityOf
import app.flowstate.CollectEffects
import app.graphics.paint.Color2
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import coil.Coil
import coil.request.ImageRequest
import androidx.activity.compose.LocalActivity as LocalActivityHelper
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import dagger.hilt.android.EntryPointAccessors
import com.selmenix.libraries.navigation.domain.RewardsUiState

/**
 * Passes all arguments unchanged to RewardsContent and only adds a default modifier.
 */
@Composable
fun RewardsCards(
    modifier: Modifier = Modifier,
    cards: List<RewardItem>,
    title: String?,
    onBack: () -> Unit = {}
) {
    RewardsContent(
        modifier = modifier,
        cards = cards,
        title = title,
        onBack = onBack
    )
}
@Composable
fun RewardsContent(
    modifier: Modifier,
    cards: List<RewardItem>,
    title: String?,
    onBack: () -> Unit = {}){

        val systemBarController = rememberSystemBarController()

        // Keyed on the controller, so the transparent bars with darkIcons false are requested once
        // per controller rather than on every recomposition.
        LaunchedEffect(key1 = systemBarController){
            SystemBarColorSetter.setSystemBarsColorDefault(
                owner = systemBarController,
                color = Color2.Transparent,
                darkIcons = false,
            )
        }

    val activity = LocalActivityHelper.current
    // The non-null assertion throws if this composable runs without an activity in the
    // composition.
    val vm = composeViewModel {
        EntryPointAccessors.fromActivity(
                activity!!,
                StateHolder::class.java
            )
            .getState().create(
                RewardsUiState(
                    rewards = cards,
                    title = title
                )
            )
    }

    val uiState by vm.uiStateFlow.collectAsState()

    val sortedRewards = uiState.rewards.sortedByDescending { reward ->
        reward.quantityOf()
    }

    // Has no keys, so the deck keeps the first sorted list and ignores later changes to
    // uiState.rewards. For example, quantities 1, 5 and 3 give the deck order 5, 3, 1.
    val cardDeck = remember {
        CardDeck(sortedRewards)
    }

    val context = LocalContext.current
    // Rebuilt only when onBack changes. Every event other than GoBack is ignored.
    val onEvent: (RewardsEvent) -> Unit = remember(onBack) {
        onBack@{
            when (it) {
                RewardsEvent.GoBack -> {
                    onBack()
                }
                else -> {}
            }

        }
    }

    CollectEffects(
        viewModel = vm,
        handler = onEvent,
    )

    // Preload the icons of the icon rewards
    LaunchedEffect(uiState.rewards) {
        uiState.rewards
            .mapNotNull { reward -> reward as? IconReward }
            .forEach { reward ->
                val request = ImageRequest.Builder(context)
                    .data(reward.icon.imageUrl)
                    .build()

                Coil
                    .imageLoader(context)
                    .enqueue(request)
            }
    }

    var areCardsOut by remember { mutableStateOf(false) }

    // Any single emission sets areCardsOut, and nothing here sets it back to false.
    LaunchedEffect(Unit) {
        cardDeck.swipeEventsFlow.collect {
            areCardsOut = true
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if(areCardsOut.not()){
            RewardsScreen(
                modifier = Modifier.fillMaxSize(),
                onBack = vm::onCollectClick,
                controller = cardDeck,
                title = uiState.title,
            )
        }else{
            // Sorted ascending, the reverse of the deck, so a deck of 5, 3, 1 shows here as 1, 3,
            // 5.
            ShopCardsRecap(
                modifier = Modifier.fillMaxSize(),
                cards = uiState.rewards.sortedBy { reward ->
                    reward.quantityOf()
                },
                onCollect = vm::onCollectClick
            )
        }
    }

}
