/*
 * Shows a grid of avatar item previews grouped under rarity headers and reports which item the
 * user picks. SelectorScreen gets the view model, binds it to the lifecycle and collects its UI
 * state. It hands the effect collector a forwarder that wraps the caller's onSelected, while grid
 * clicks go to the view model through PreviewClickHandler. SelectorContent lays out state.items as
 * a four-column grid in which each Section fills a whole row and each Items entry adds one cell
 * per preview. SyncGridScrollToRarity scrolls back to the top once a page change or a load
 * finishes.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmenix.squad.R
import app.flowstate.CollectEffects as CollectEvents
import avatar.model.AvatarItem
import kotlinx.coroutines.launch
import app.rarity.AssetRarity
import app.theme.LocalAppColors
import app.theme.AppTextStyles.titleTextStyle as titleTextStyle
import app.theme.withPlainStyle
import app.theme.withColor
import app.avatar.header.AvatarPreviewsUiState

/**
 * Used as the grid's side padding and added to the bottom inset; the gap between columns is a
 * separate 12.dp literal.
 */
private const val ItemSpacing = 12f

@Composable
fun SelectorScreen(
    modifier: Modifier = Modifier,
    onSelected: (AvatarItem) -> Unit = {}
) {
    val viewModel: AvatarPreviewsViewModel = hiltViewModel()
    viewModel.BindLifecycle()
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on onSelected, so a new forwarder is built only when the caller passes a different
    // lambda.
    val onSelectedForwarder = remember(onSelected) { PreviewSelectionForwarder(onSelected) }
    CollectEvents(viewModel, onSelectedForwarder)
    // Clicks report preview metadata to the view model, not to onSelected; the caller learns of a
    // selection only through the events collected above.
    SelectorContent(modifier = modifier, state = state, onSelected = PreviewClickHandler(viewModel))
}

@Composable
fun SelectorContent(
    modifier: Modifier = Modifier,
    state: AvatarPreviewsUiState,
    onSelected: (AvatarItemPreviewUiState.Metadata) -> Unit = {}
) {
    val items = state.items
    val gridState = rememberLazyGridState()

    SyncGridScrollToRarity(gridState = gridState, state = state)

    // Adding the system-bar inset lets the last row scroll clear of the navigation bar; for
    // example, a 24dp inset gives 36dp of bottom padding.
    val bottomInset = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()

    Column(
        modifier = modifier,
    ) {
        // weight(1f) makes the grid take the Column's remaining height.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier
                .weight(1f)
                .background(
                    Color(0xFFFAF6FA),
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            state = gridState,
            contentPadding = PaddingValues(
                start = ItemSpacing.dp,
                top = 8.dp,
                end = ItemSpacing.dp,
                bottom = bottomInset + ItemSpacing.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The order of state.items sets the grid order; a Section fills a full row, so the
            // previews after it start on a new row.
            items.forEach { item ->
                when (item) {
                    is SelectorItem.Section -> {
                        // The span of 4 must match GridCells.Fixed(4) for the header to fill the
                        // row.
                        item(span = { GridItemSpan(4) }) {
                            RarityHeader(
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = 8.dp,
                                    end = 0.dp,
                                    bottom = 12.dp
                                ),
                                rarity = item.rarity,
                            )
                        }
                    }

                    is SelectorItem.Items -> {
                        items(item.preview) { preview ->
                            ItemPreviewButton(state = preview, onItemClicked = onSelected)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SyncGridScrollToRarity(
    gridState: LazyGridState,
    state: AvatarPreviewsUiState,
) {
    // Remembered copies of the last seen pageId and loading flag, compared on every recomposition
    // to detect a change.
    val currentPageId = remember { mutableStateOf(state.pageId) }
    val loading = remember { mutableStateOf(state.isLoading) }
    val coroutineScope = rememberCoroutineScope()

    // Launched on every recomposition of this function; the coroutine does nothing unless pageId
    // or isLoading differs from the remembered values.
    coroutineScope.launch {
        val pageIdChanged = currentPageId.value != state.pageId
        val loadingChanged = loading.value != state.isLoading
        if (pageIdChanged || loadingChanged) {
            // The values are updated before scrolling so that a later recomposition with the same
            // state does not scroll again.
            loading.value = state.isLoading
            currentPageId.value = state.pageId
            // For example, on a switch to page B with isLoading true, the values update but there
            // is no scroll; when B finishes loading, isLoading turns false and the grid animates
            // to item 0.
            if (!state.isLoading) {
                // Back to the first item once the new page has finished loading.
                gridState.animateScrollToItem(0)
            }
        }
    }
}

@Composable
fun RarityHeader(
    modifier: Modifier,
    rarity: AssetRarity,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small rarity icon
        val iconRes = when (rarity) {
            AssetRarity.Basics -> R.drawable.ic_asset_basics
            AssetRarity.Limited -> R.drawable.ic_asset_limited
            AssetRarity.Rare -> R.drawable.ic_asset_rare
            AssetRarity.Legendary -> R.drawable.ic_asset_legendary
        }
        // The icon has no content description; the label next to it carries the meaning.
        Image(
            painterResource(iconRes), contentDescription = null,
            modifier = Modifier.size(22.dp),
            contentScale = ContentScale.FillHeight,
        )
        Spacer(Modifier.size(8.dp))
        // This when and the icon when above both cover every AssetRarity value, so a new rarity
        // needs a branch in each.
        val labelRes = when (rarity) {
            AssetRarity.Basics -> R.string.avatar_builder_asset_rarity_basics
            AssetRarity.Limited -> R.string.avatar_builder_asset_rarity_limited
            AssetRarity.Rare -> R.string.avatar_builder_asset_rarity_rare
            AssetRarity.Legendary -> R.string.avatar_builder_asset_rarity_legendary
        }
        Text(
            text = stringResource(labelRes),
            style = titleTextStyle.withPlainStyle().withColor(LocalAppColors.current.onlinePrimary),
        )
    }
}
