/*
 * Renders a bottom sheet that shows potential league points and profit, a list of information
 * items, and a nested navigation host for the boost purchase screen. The public entry point gets a
 * view model through a Hilt entry point, collects its UI state flow and passes each value down to
 * the private content function. The content watches the sheet state to track whether the sheet is
 * expanded. That expansion flag drives the list's conditional animation and is also handed, as the
 * mutable state itself, to the purchase screen.
 */
package app.leaguepoints2

import app.ui4.currentActivity
import amounts.PointsLabel
import amounts.ProfitLabel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import com.selmenix.squad.R
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import dagger.hilt.EntryPoints
import app.screens2.GamesBoostViewScreen
import app.ui.gift.ItemList
import modifiers.conditionalAnimate
import app.games.status.GamesBonusesNavGraph
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.theme.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
private fun GameBonusSheetContent(
    uiState: GameBonusBottomSheetUiState,
    lorroLixId: String,
    bottomPadding: Float,
    sheetState: SheetState,
) {
    // The MutableState object is kept as well as the delegated var, so the purchase screen gets
    // the live state rather than a snapshot Boolean.
    val sheetExpandedState = remember { mutableStateOf(false) }
    var sheetExpanded by sheetExpandedState

    // Keyed on sheetState, so a new SheetState restarts the collection. Every change of
    // currentValue updates the flag, which is true only while the sheet is fully Expanded, not
    // partially expanded or hidden.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.currentValue }
            .collect { value ->
                sheetExpanded = value == SheetValue.Expanded
            }
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(Brush.verticalGradient(listOf(Color(0xFF530285), Color(0xFF6200C5))))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpacerHeight(8.dp)
        // Drag handle of the sheet
        Spacer(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(32.dp)
                .height(4.dp)
                .background(LocalAppColors.current.sheetHandle, CircleShape),
        )
        SpacerHeight(15.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // Each label box appears only when its value is non-null; with both present the
            // weights 1 and 2 give points about one third and profit about two thirds of the row
            // width.
            uiState.potentialLeaguePoints?.let { leaguePoints ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(Color(0xFF7E10D4).copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    PointsLabel(
                        points = leaguePoints,
                        iconRes = R.drawable.ic_league_points_xl,
                    )
                }
            }
            // The gap is added only when both boxes are shown, so a lone box gets no stray leading
            // or trailing spacing.
            if (uiState.potentialProfit != null && uiState.potentialLeaguePoints != null) {
                SpacerWidth(12.dp)
            }
            uiState.potentialProfit?.let { profit ->
                Box(
                    modifier = Modifier
                        .weight(2f)
                        .background(Color(0xFF7E10D4).copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    ProfitLabel(profit = profit)
                }
            }
        }
        SpacerHeight(14.dp)
        // The animation modifier is switched by the expansion flag collected above.
        ItemList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .conditionalAnimate(sheetExpanded),
            items = uiState.informations,
        )
        SpacerHeight(24.dp)
        // The bottom padding converts the caller's Float straight to dp, keeping the nav host's
        // content clear of whatever sits below the sheet.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(bottom = bottomPadding.dp),
        ) {
            DestinationsNavHost(
                navGraph = GamesBonusesNavGraph,
                manualComposableCallsBuilder = {
                    composable(GamesBoostViewScreen) {
                        // The call returns something that is then invoked with the destination
                        // scope; isVisible receives the shared state so the screen can react to
                        // expansion changes.
                        BoostPurchaseComposable(
                            lorroLixId = lorroLixId,
                            isVisible = sheetExpandedState,
                        )(this)
                    }
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameBonusBottomSheet(
    lorroLixId: String,
    bottomPadding: Float,
    sheetState: SheetState,
) {
    // Throws if no activity is found, because the entry point lookup below needs one.
    val activity = currentActivity()!!
    // An empty handler consumes the back press while the sheet is composed, so back does nothing
    // here.
    BackHandler {}
    // The key embeds the id, so each distinct id has its own view model key; the factory lambda
    // builds the model from the Hilt-provided factory for that id.
    val uiState =
        composeViewModel<LeagueBoostViewModel>("GameBonusesBottomSheet$lorroLixId") {
            EntryPoints.get(activity, BoostViewModelProvider::class.java)
                .leaguePointsViewModelFactory()
                .create(lorroLixId)
        }

    // Collecting here recomposes the content on every new UI state emitted by the view model.
    GameBonusSheetContent(
        uiState = uiState.uiStateFlow.collectAsState().value,
        lorroLixId = lorroLixId,
        bottomPadding = bottomPadding,
        sheetState = sheetState,
    )
}
