/*
 * Shows a bundle offer with a parallax header image, scrolling content, a top bar and a bottom buy
 * panel. RewardsScreen connects the BundleViewModel: it forwards the model's effects, starts
 * purchases and passes the collected UI state to RewardsContent. RewardsContent only draws and
 * forwards clicks. RewardsRoute wires the callbacks to the navigator.
 */
package app.rewards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evrobex.selmenix.shop.ui.bundle.details.BundleViewModel
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.lifecycle.collectWithLifecycle
import bundleui.BundleUiState
import app.viewmodel.flow.findActivity as currentActivity
import app.ui.systembar.rememberSystemBarController as rememberSystemBarsController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velnoria.RewardsDestination
import starterpack.ui.ItemCard
import starterpack.ui.TitledButton
import starterpack.ui.Divider
import ui.boxbuy.BoxBuyContent
import app.bag.ui.ShopBoxSection

/**
 * Also used as the header image height, so the collapse point below is measured from it.
 */
val ContentWidth = 320.dp
val BarHeight = 56.dp
val CardHeight = 163.dp
val BackgroundColor = Color(0xFF32024F)

@Composable
fun RewardsScreen(
    modifier: Modifier = Modifier,
    model: BundleViewModel = hiltViewModel<BundleViewModel>().also { it.BindLifecycle() },
    onRewards: (RewardsUiState) -> Unit,
    onBack: () -> Unit,
) {
    // The purchase call needs the hosting activity; the non-null assertion throws if this
    // composable is not hosted in one.
    val activity = currentActivity()!!

    // Each effect from the model is forwarded; OpenRewards hands its rewards state to the caller,
    // which decides where to navigate.
    model.collectWithLifecycle { effect ->
        when (effect) {
            is RewardsEffect.OpenRewards -> onRewards(effect.rewards)
        }
    }

    // Runs in viewModelScope on Dispatchers.IO, so leaving composition does not cancel the
    // purchase; clearing the view model does.
    val onClick: () -> Unit = {
        model.viewModelScope.launch(Dispatchers.IO) {
            model.purchase(activity)
        }
    }

    val state = model.uiStateFlow.collectAsStateWithLifecycle().value
    RewardsContent(
        modifier = modifier,
        state = state,
        onBoxBuy = onClick,
        onBack = onBack,
    )
}

@Composable
fun RewardsContent(
    modifier: Modifier = Modifier,
    state: BundleUiState,
    onBack: () -> Unit,
    onBoxBuy: () -> Unit,
) {
    val systemBarsController = rememberSystemBarsController()

    // Keyed on the controller, so transparent bars with light icons are set once per controller
    // instance, not on every recomposition.
    LaunchedEffect(systemBarsController) {
        systemBarsController.setSystemBarsColorDefault(
            color = Color.Transparent,
            darkIcons = false,
        )
    }

    val scrollState = rememberScrollState()
    val imageHeightPx = with(LocalDensity.current) { ContentWidth.toPx() }
    val barHeightPx = with(LocalDensity.current) { BarHeight.toPx() }
    val statusBarTop = WindowInsets.statusBars.getTop(LocalDensity.current)
    // Scroll position at which the header image has moved up under the top bar.
    val collapseOffset = remember(imageHeightPx, barHeightPx, statusBarTop) { mutableFloatStateOf(imageHeightPx - (barHeightPx + statusBarTop)) }
    // Example at density 2 with a 48 px status bar: 640 - (112 + 48) = 480, so the bar background
    // appears from 480 px of scroll. derivedStateOf recomposes only when this boolean flips, not
    // on every scrolled pixel; keying on collapseOffset rebuilds it when the threshold changes.
    val showBarBackground = remember(collapseOffset) { derivedStateOf { scrollState.value >= collapseOffset.floatValue } }

    // Box children draw in order, later ones on top: image, content, bar background, title button,
    // buy panel.
    Box(
        modifier = modifier,
    ) {
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(state.header.imageUrl)
                .crossfade(true)
                .build()
        )
        // Parallax: the image moves up at half the scroll speed, so 200 px scrolled shifts it 100
        // px.
        ItemCard(
            modifier = Modifier
                .height(ContentWidth)
                .fillMaxWidth()
                .graphicsLayer { translationY = -(scrollState.value.toFloat() / 2) },
            model = painter,
        )
        ShopBoxSection(
            modifier = Modifier.fillMaxWidth().verticalScroll(scrollState),
            state = state.content,
        )

        // Drawn over the scrolled content only past the collapse point, giving the title a solid
        // backdrop.
        if (showBarBackground.value) {
            Divider(
                modifier = Modifier
                    .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + BarHeight)
                    .fillMaxWidth()
                    .background(state.header.background),
            )
        }
        TitledButton(
            modifier = Modifier.statusBarsPadding().height(BarHeight).fillMaxWidth(),
            title = state.header.boxTitle,
            onClick = onBack,
        )
        // Anchored to the bottom centre and drawn last, so it stays over the content while
        // scrolling.
        BoxBuyContent(
            modifier = Modifier.wrapContentSize().align(Alignment.BottomCenter),
            state = state.offer,
            onClick = onBoxBuy,
        )
    }
}

/**
 * Fills the screen with the background colour; on rewards it navigates with NavigateToRewards,
 * which removes the bundle screen, so back from rewards skips it.
 */
@Composable
fun RewardsRoute(
    navigator: DestinationsNavigator,
) = RewardsScreen(
    modifier = Modifier.fillMaxSize().background(BackgroundColor),
    onRewards = { rewards ->
        navigator.navigate(
            RewardsDestination.buildRoute(rewards),
            builder = NavigateToRewards,
        )
    },
    onBack = navigator::popBackStack,
)
