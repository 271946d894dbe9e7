/*
 * Shows one squad category as a full screen: a back arrow with the category title, a fixed
 * subtitle, then a scrolling list of squad items. The data comes from AllSquadCategoryViewModel's
 * uiStateFlow, collected as Compose state so that each emission recomposes the screen. Events
 * raised by each list item go to the view model's onEvent. Effects coming back from the view model
 * are matched in the effect handler, where GoToSquadDetail opens SquadDetailActivity. The back
 * arrow leaves through the DestinationsNavigator.
 */
package com.selmenix.squad.fullcategory

import app.viewmodel.flow.findActivity as currentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.squad.R
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.join.navigation.JoinSquadNavGraph
import com.selmenix.squad.search.SquadSpacer
import com.selmenix.squad.ui.squads.SquadFullItem
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.flowstate.CollectEffects as EffectHandler
import placeholder.loadingPlaceholder
import placeholder.placeholderText
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.theme.LocalAppColors
import app.theme.AppFontFamily as appFontFamily
import app.theme.withColor
import app.theme.withSize
import app.theme.withFontWeight as withWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * When no view model is passed in, the default takes one from Hilt and calls BindLifecycle on it.
 * That default is evaluated on every call of this composable.
 */
@JoinSquadNavGraph
@Composable
fun AllSquadCategoryScreen(
    navigator: DestinationsNavigator,
    modifier: Modifier = Modifier,
    viewModel: AllSquadCategoryViewModel = hiltViewModel<AllSquadCategoryViewModel>().also { it.BindLifecycle() }
) {
    // The state is read for both the title and the list, so any new emission redraws both.
    val state by viewModel.uiStateFlow.collectAsState()
    // This can be null, and the safe call below then skips opening the detail screen without any
    // error.
    val activity = currentActivity()
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful composition, so the transparent bar with dark icons
    // is applied again on each recomposition.
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    }
    EffectHandler(viewModel) {
        when (it) {
            is SquadFullCategoryEffects.GoToSquadDetail -> {
                // The new activity opens on the Chat screen of the squad named by the effect's
                // publicId.
                activity?.startActivity(
                    SquadDetailActivity.newIntent(
                        context = activity,
                        squadId = it.publicId,
                        screen = SquadDetailScreenType.Chat
                    )
                )
            }
        }
    }
    Column(modifier = modifier
        .fillMaxSize()
        .padding(16.dp)) {
        SpacerWidth(17.dp)
        Row {
            Icon(
                painter = painterResource(R.drawable.arrow_back),
                contentDescription = null,
                modifier = Modifier.composed {
                    // The remembered interaction source and the null indication make the tap show
                    // no ripple. composed is what lets remember be called inside this modifier.
                    clickable(
                        remember { MutableInteractionSource() }, null
                    ) {
                        navigator.navigateUp()
                    }
                },
                tint = LocalAppColors.current.textPrimary
            )
            SpacerHeight(10.dp)
            // The loading placeholder is shown only while categoryName is empty.
            Text(
                text = placeholderText(20, state.categoryName),
                modifier = Modifier
                    .loadingPlaceholder(state.categoryName.isEmpty())
                    .offset(y = (-2).dp),
                style = appFontFamily.withWeight(FontWeight.W700).withSize(32).withColor(LocalAppColors.current.textPrimary)
            )
        }
        SpacerWidth(16.dp)
        Text(
            text = stringResource(R.string.squads_discovery_list_subtitle),
            style = appFontFamily.withWeight(FontWeight.W600).withSize(21).withColor(LocalAppColors.current.textPrimary)
        )
        SpacerWidth(16.dp)
        // weight(1f) gives the list whatever height is left under the headers, so it scrolls
        // inside the Column instead of being measured without a bound.
        LazyColumn(
            Modifier
                .weight(1f)
        ) {
            // Appending the index keeps keys unique even if two squads share a publicId, for
            // example "abc" at index 3 gives "abc3squadFullCategoryView". Duplicate keys would
            // make LazyColumn throw. getOrNull keeps the key lambda from failing on a stale index.
            items(
                count = state.squads.size,
                key = { index ->
                    state.squads.getOrNull(index)?.publicId.orEmpty() + index + "squadFullCategoryView"
                }
            ) { index ->
                SquadFullItem(
                    state = state.squads[index],
                    modifier = Modifier.fillMaxWidth(),
                    onEvent = viewModel::onEvent
                )
                SpacerWidth(8.dp)
                // The list size and the item's index are both passed, so the spacer can vary with
                // the item's position in the list.
                SquadSpacer(80.dp, state.squads.size, index)
                SpacerWidth(8.dp)
            }
        }
    }
}
