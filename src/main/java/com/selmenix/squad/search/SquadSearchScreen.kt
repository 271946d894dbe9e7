/*
 * Renders a squad search page: a search field on top and, below it, a crossfading area whose
 * content follows the view model's current state. Text changes go from the field to the view
 * model, and its state flow comes back here to pick one of five layouts: three centred empty
 * states, a preview list of categories with squad grids, or a list of search results. Taps on
 * squads call the view model, which answers with one-off effects. The screen handles two of them:
 * opening the squad detail activity, and hiding the software keyboard.
 */
package com.selmenix.squad.search

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.ui.squads.SquadCategoryHeader
import com.selmenix.squad.ui.squads.SquadFullItem
import com.selmenix.squad.ui.squads.SquadItemUiState
import com.selmenix.squad.ui.squads.SquadSlotItemSizeType
import com.selmenix.squad.R
import app.flowstate.CollectEffects as CollectUiEffects
import app.ui.grid.gridItems
import keys.withSqadKey
import app.ui.card.clickable
import ui.autosize.ColumnSpacer
import ui.autosize.SpacerWidth
import app.search.ClearableTextField
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor
import app.theme.withFontWeight
import app.viewmodel.flow.findActivity as currentActivity
import androidx.compose.ui.text.font.FontWeight

/**
 * The default view model is obtained through Hilt and has BindLifecycle applied to it. The
 * showFullCategory callback does nothing unless the caller supplies one, so category header taps
 * are ignored by default.
 */
@Composable
fun SquadSearchScreen(
    modifier: Modifier = Modifier,
    viewModel: SquadSearchViewModel = hiltViewModel<SquadSearchViewModel>().apply { BindLifecycle() },
    showFullCategory: (String, String) -> Unit = { _, _ -> },
) {
    // Reading the state through a delegate means every new value from the flow recomposes the
    // screen with the latest snapshot.
    val state by viewModel.uiStateFlow.collectAsState()
    // This can be null. The detail navigation below is then skipped without error.
    val activity = currentActivity()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The view model sends navigation and keyboard requests as effects rather than as state, so
    // each one is handled once instead of replaying on every recomposition.
    viewModel.CollectUiEffects { effect ->
        when (effect) {
            is SquadSearchUiEffects.GoToSquadDetail -> activity?.let {
                // The squad's public id is passed along, and the detail screen is opened directly
                // on its Chat type.
                it.startActivity(SquadDetailActivity.newIntent(it, effect.publicId, SquadDetailScreenType.Chat))
            }
            SquadSearchUiEffects.dismissKeyboard -> {
                // The keyboard controller can be absent, in which case the request is dropped.
                keyboardController?.hide()
            }
        }
    }
    Column(
        modifier = modifier
            .padding(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The text style is the title style at normal weight in half-transparent black. Every edit
        // is forwarded to updateSearchText, and the view model decides which content state
        // follows.
        ClearableTextField(
            modifier = Modifier.height(58.dp).background(Color.White, RoundedCornerShape(16.dp)),
            placeholder = stringResource(state.searchHintTextRes),
            visible = state.searchIsLoading,
            textStyle = SelmenixTextStyles.titleTextStyle.withFontWeight(
                FontWeight.Normal
            ).withColor(Color(0x80000000)),
            onValueChange = viewModel::updateSearchText
        )
        // The weight lets this area take whatever height remains below the search field. Crossfade
        // animates each switch of state.state instead of swapping content abruptly.
        Crossfade(
            targetState = state.state,
            modifier = Modifier.weight(1F).fillMaxWidth(),
            label = "publicSquadSearchContent"
        ) { contentView ->
            when (contentView) {
                // The three empty states share the same layout: a ColumnSpacer(1F) above the
                // message and a ColumnSpacer(4.5F) below it. They differ only in image type and
                // text.
                SquadSearchState.WrongZone -> {
                    Column(modifier = Modifier.fillMaxSize()) {
                        ColumnSpacer(1F)
                        SquadSearchEmptyView(
                            modifier = Modifier.fillMaxWidth(),
                            state = SquadSearchEmptyViewState(
                                SquadSearchEmptyViewImageType.Zone,
                                stringResource(R.string.squads_discovery_search_emptystate_squad_unavailable)
                            )
                        )
                        ColumnSpacer(4.5F)
                    }
                }

                is SquadSearchState.SearchEmptyView -> {
                    Column(modifier = Modifier.fillMaxSize()) {
                        ColumnSpacer(1F)
                        SquadSearchEmptyView(
                            modifier = Modifier.fillMaxWidth(),
                            state = SquadSearchEmptyViewState(
                                SquadSearchEmptyViewImageType.Search,
                                contentView.text
                            )
                        )
                        ColumnSpacer(4.5F)
                    }
                }

                SquadSearchState.NoResult -> {
                    Column(modifier = Modifier.fillMaxSize()) {
                        ColumnSpacer(1F)
                        SquadSearchEmptyView(
                            modifier = Modifier.fillMaxWidth(),
                            state = SquadSearchEmptyViewState(
                                SquadSearchEmptyViewImageType.NoResult,
                                stringResource(R.string.squads_discovery_search_emptystate_no_results)
                            )
                        )
                        ColumnSpacer(4.5F)
                    }
                }

                is SquadSearchState.PublicSquadsPreview -> {
                    // The preview list is built from a flat list of models, where headers and
                    // squad groups can alternate in any order.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        // This loop runs inside the LazyColumn builder, so it registers items
                        // rather than drawing them. Each header adds one item, and each squad
                        // group adds its grid rows.
                        contentView.squads.forEach { model ->
                            when (model) {
                                is SquadListModel.Header -> {
                                    item {
                                        SpacerWidth(4F)
                                        SquadCategoryHeader(
                                            state = model.squadCategoryHeader,
                                            onClick = showFullCategory
                                        )
                                        SpacerWidth(4F)
                                    }
                                }
                                is SquadListModel.Squads -> {
                                    // The value 2 is passed to gridItems. Keys come from each
                                    // squad's public id. The casts expect every element to be a
                                    // SquadItemUiState, and any other type throws a
                                    // ClassCastException.
                                    gridItems(
                                        model.squads, 2,
                                        mapper = { "squadPreviewList".withSqadKey((it as SquadItemUiState).publicId) },
                                        modifier = Modifier.fillMaxWidth(),
                                        spacing = 12.dp,
                                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                                    ) { item ->
                                        val squad = item as SquadItemUiState
                                        SquadFullItem(
                                            state = squad,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clickable(
                                                    key = "squadPreviewListClickableKey".withSqadKey(squad.publicId),
                                                    onClick = {
                                                        viewModel.onClickSquad(squad.publicId, true)
                                                    }
                                                ),
                                            size = SquadSlotItemSizeType.SMALL,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                is SquadSearchState.SearchResult -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        squadSearchHeader()
                        items(contentView.squads.size) { index ->
                            val squad = contentView.squads[index]
                            // Unlike the preview grid, result items also forward their own events
                            // to the view model through onEvent.
                            SquadFullItem(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        key = "squadSearchResultListClickableKey".withSqadKey(squad.publicId),
                                        onClick = {
                                            viewModel.onClickSquad(squad.publicId, false)
                                        }
                                    ),
                                state = squad,
                                onEvent = viewModel::onEvent
                            )
                            // A divider inset by 80dp is placed under every result except the last
                            // one.
                            SquadSpacer(80.dp, contentView.squads.size, index)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Draws a thin divider between list rows, with SpacerWidth(2f) above and below it, and draws
 * nothing after the final row.
 */
@Composable
fun SquadSpacer(
    paddingStart: Dp,
    size: Int,
    index: Int,
) {
    // For size 3, indices 0 and 1 get a divider and index 2 does not. For size 1, the only row
    // gets none.
    if (index != size - 1) {
        SpacerWidth(2f)
        // The divider is a 0.5dp line in 30% alpha black, full width apart from the paddingStart
        // inset.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = paddingStart)
                .height(0.5.dp)
                .background(
                    Color.Black.copy(alpha = 0.3F)
                )
        )
        SpacerWidth(2f)
    }
}

private fun LazyListScope.squadSearchHeader() {
    item {
    }
}
