/*
 * Shows the tab content for one item, keyed by lorroLixId. A tab selection navigates to
 * BoostPurchaseScreen, and the nav args carry that id, the chosen ScreenType and the BonusLevel.
 * Scrolling follows the shared isVisible state.
 */
package app.leaguepoints2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.boost.BonusLevel
import app.pager.ui.TabScreenContent
import app.screens2.BoostPurchaseScreen
import app.screens2.GamesBoostViewScreen
import ixtatro.BoostPurchaseScreenNavArgs
import ixtatro.ScreenType
import com.ramcosta.composedestinations.scope.DestinationScope

class BoostPurchaseComposable(val lorroLixId: String, val isVisible: MutableState<Boolean>) {

    @Composable
    operator fun invoke(destinationScope: DestinationScope<GamesBoostViewScreen.NavArgs>) {
        // Keyed on the scope and id, so recompositions reuse one callback instead of building a
        // new lambda each time.
        val makeBoostPurchase = remember(destinationScope, lorroLixId) {
            { screenType: ScreenType, boostLevel: BonusLevel ->
                destinationScope.destinationsNavigator.navigate(
                    BoostPurchaseScreen(
                        BoostPurchaseScreenNavArgs(
                            lorroLixId = lorroLixId,
                            screenType = screenType,
                            bonusLevel = boostLevel
                        )
                    )
                )
            }
        }

        // Reading isVisible.value here subscribes this composable to that state, so toggling it
        // recomposes with the new scrollable flag.
        TabScreenContent(
            modifier = Modifier,
            key = lorroLixId,
            scrollable = isVisible.value,
            onTabSelected = makeBoostPurchase
        )
    }
}
