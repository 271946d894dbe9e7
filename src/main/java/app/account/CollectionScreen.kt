/*
 * Shows one shop collection: CollectionScreen builds a ShopCollectionViewModel for the given id
 * through a Hilt entry point on the hosting activity, collects its UI state, turns snackbar
 * effects into snackbars and hands state and view-model callbacks to CollectionContent.
 * CollectionContent draws from that state and the callbacks alone: a lazy column of header image,
 * timer toggle, title and asset rows, with the close button and snackbar host layered over it in a
 * Box. A modal bottom sheet is composed only while the state carries non-null bottomSheetState,
 * and every way of dismissing it runs the same hide-then-clear callback.
 */
package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cardflow.ShopCollectionViewModel
import app.cardflow.UiEffect
import cardflow.CardFlowFactory
import app.flowstate.CollectEffects as EffectHandler
import app.shopdetails.ShopDetailsUiState
import app.media.placeholder as shimmerPlaceholder
import app.viewmodel.flow.findActivity
import app.theme.LocalAppColors
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Collection detail screen: header image, timer, title, item list,
 * a close button, a snackbar host and a bottom sheet with item details.
 */
//region Layout Constants
internal const val headerPadding = 18f
/**
 * Used both as the gap between list items and to size the header spacer, so changing it changes
 * both.
 */
internal const val itemSpacing = 8f
//endregion

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionScreen(
    modifier: Modifier = Modifier,
    collectionId: String,
    onClose: () -> Unit = {}
) {
    // The view model factory below needs a non-null activity, so this screen must be hosted inside
    // an activity.
    val activity = findActivity()
    // The lambda creates the view model through the assisted factory from the entry point, passing
    // collectionId.
    val viewModel = composeViewModel<ShopCollectionViewModel> {
        EntryPointAccessors.fromActivity(activity!!, CardFlowFactory::class.java)
            .shopCollectionViewModelFactory()
            .create(collectionId)
    }
    // Each new state emitted by the view model recomposes the screen.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Coroutines launched here are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    //region Bottom Sheet State
    val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    //endregion

    //region Event Handling
    EffectHandler(viewModel) { effect ->
        when (effect) {
            is UiEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so it is launched
                // separately to keep the effect handler free to take the next effect.
                scope.launch {
                    // Calls made while a snackbar is visible wait their turn in the host state.
                    snackbarHostState.showSnackbar(effect.text)
                }
            }
            else -> {}
        }
    }
    //endregion

    CollectionContent(
        modifier = modifier,
        state = uiState,
        sheet = sheet,
        match = snackbarHostState,
        onClose = onClose,
        onNotificationClick = viewModel::onNotificationClick,
        onItemClick = viewModel::onItemClick,
        onBuyClick = viewModel::onBuyClick,
        onSheetHide = {
            scope.launch {
                // hide() suspends until the slide-down animation ends, and only then is the view
                // model asked to clear the sheet; since the sheet is composed only while
                // bottomSheetState is non-null, clearing first could drop it mid-animation.
                sheet.hide()
                viewModel.clearBottomSheet()
            }
        }
    )
}
/**
 * If sheet or match are omitted, the function remembers its own instances, which then cannot be
 * driven by a caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionContent(
    modifier: Modifier = Modifier,
    state: ShopDetailsUiState,
    sheet: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    match: SnackbarHostState = remember { SnackbarHostState() },
    onClose: () -> Unit,
    onNotificationClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onBuyClick: () -> Unit = { },
    onSheetHide: () -> Unit = { }
) {
    //region System Bar Colors
    val systemBarController = rememberSystemUiController()
    // Keyed on the controller, so the colors are set when it is first composed rather than on
    // every recomposition.
    LaunchedEffect(systemBarController) {
        // Light icons over the header image, which extends under the transparent status bar.
        systemBarController.setStatusBarColor(Color.Transparent, darkIcons = false)
        // Dark icons at the bottom, where content scrolls under the transparent navigation bar.
        systemBarController.setNavigationBarColor(Color.Transparent, darkIcons = true)
    }
    //endregion

    Box(
        modifier = modifier,
    ) {
        // Bottom padding is the navigation bar inset plus 18 dp, e.g. a 48 dp bar gives 66 dp, so
        // the last row can scroll clear of the bar.
        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + headerPadding.dp
            ),
            verticalArrangement = Arrangement.spacedBy(itemSpacing.dp),
        ) {
            //region Header
            item(key = "ImageHeader") {
                // Header image
                AsyncImage(
                    model = state.imgHeader,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.33f)
                        .shimmerPlaceholder(state.isLoading, null),
                    contentScale = ContentScale.Crop
                )
                // 18 − 8 = 10 dp, which with the 8 dp spacedBy gap gives 18 dp between header and
                // timer, matching the header padding.
                Spacer(modifier = Modifier.fillMaxWidth().height((headerPadding - itemSpacing).dp))
            }
            //endregion

            //region Timer Card
            item(key = "Timer") {
                // The toggle animates in and out as showTimer changes instead of jumping.
                AnimatedVisibility(visible = state.timerState.showTimer) {
                    // Dismissing the toggle is routed to the view model's notification click
                    // handler.
                    NotificationToggle(
                        notificationState = state.notificationState,
                        onDismiss = onNotificationClick
                    )
                }
            }
            //endregion

            //region Section Title
            item(key = "Title") {
                // Assets follow as one row each, unkeyed, so rows are tracked by position.
                Text(text = state.title)
            }
            //endregion

            //region Items List
            items(state.assets) { asset ->
                ShopItemRow(
                    item = asset,
                    state = state,
                    onItemClick = onItemClick
                )
            }
            //endregion
        }

        //region Close Button
        Image(
            painter = painterResource(R.drawable.ic_close_shop),
            contentDescription = null,
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopEnd)
                .padding(top = headerPadding.dp, end = headerPadding.dp)
                .clip(CircleShape)
                .size(36.dp)
                .clickable(onClick = onClose),
            contentScale = ContentScale.Crop
        )
        //endregion

        //region Snackbar Host
        SnackbarHost(
            hostState = match,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> CollectionLabel(text = data.visuals.message) }
        )
        //endregion
    }

    //region Bottom Sheet for Item Details
    state.bottomSheetState?.let { sheetState ->
        val navigationBars = WindowInsets.navigationBars
        // Only the top corners are rounded because the sheet rests on the bottom edge.
        val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        // Read here because sheet content is composed in its own window, outside the Box above.
        val colors = LocalAppColors.current
        // Insets are zeroed so the sheet adds no padding of its own; the navigation bar inset
        // captured above is applied inside the content instead, and swipe or scrim taps go through
        // onSheetHide.
        ModalBottomSheet(
            onDismissRequest = onSheetHide,
            sheetState = sheet,
            shape = shape,
            containerColor = colors.sheetBackground,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // Content takes 93% of the available height, leaving a strip of screen visible above
            // the sheet.
            sheetContent(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.93f)
                    .windowInsetsPadding(navigationBars),
                sheetState,
                onNotificationClick,
                onBuyClick,
                onSheetHide
            )
        }
    }
    //endregion
}


//region Helper Composables
@Composable
fun CollectionLabel(
    modifier: Modifier = Modifier,
    text: String = ""
) {
    //region Colors
    val colors = LocalAppColors.current
    //endregion

    Snackbar(
        modifier = modifier,
        containerColor = colors.dark
    ) {
        // Shows the snackbar message passed in by the host.
        Text(text = text)
    }
}
//endregion
