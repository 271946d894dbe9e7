/*
 * Draws the bottom navigation bar from the tab list in the view model's UI state. The caller
 * passes in the current graph and receives tab changes. A tap on a different tab goes to
 * onNavigationSelected. A tap on the already-selected tab only emits that tab's type to the view
 * model's reselect events. Each tab icon may carry a dot badge and switches its icon resource when
 * the tab is selected.
 */
package home.bottombar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation2.ShrinkingColorText
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import com.selmenix.features.home.ui.bottomBar.BottomNavigationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

/**
 * The default model expression calls BindLifecycle each time this composable runs without a model
 * argument. The highlight follows selectedNavigation only, so the caller must update it for the
 * selection to move.
 */
@Composable
internal fun bottomNavigationSection(
    modifier: Modifier = Modifier,
    model: BottomNavigationViewModel = viewModel<BottomNavigationViewModel>().also { it.BindLifecycle() },
    selectedNavigation: NavGraph,
    onNavigationSelected: (NavGraph) -> Unit,
) {
    // Collecting the state flow recomposes the bar whenever the view model emits a new item list.
    val uiState by model.uiStateFlow.collectAsState()
    BottomNavigation(
        modifier,
        backgroundColor = Color.White
    ) {
        // A tab counts as selected when its screen equals selectedNavigation, so two items with
        // equal screens would both highlight.
        uiState.items.forEach { item ->
            val selected = selectedNavigation == item.screen
            BottomNavigationItem(
                selected = selected,
                onClick = {
                    // Tapping the current tab again reports a reselect instead of navigating
                    if (selected) {
                        // The launch means onClick returns at once, and viewModelScope cancels the
                        // coroutine when the view model is cleared.
                        model.viewModelScope.launch(Dispatchers.IO) {
                            model.tabReselectedManager.events.emit(item.screenType)
                        }
                    } else {
                        // Only unselected tabs reach here, so repeated taps on the current tab
                        // never trigger navigation.
                        onNavigationSelected(item.screen)
                    }
                },
                icon = {
                    navigationItem(
                        selected = item.showDot,
                        alwaysShow = selected,
                        selectedIndex = item.iconRes,
                        count = item.iconSelectedRes
                    )
                },
                label = { ShrinkingColorText(text = stringResource(item.labelRes), style = TextStyle(fontFamily = SelmenixFontFamily, fontSize = 10.sp, platformStyle = PlatformTextStyle(includeFontPadding = false)), maxLines = 1) },
                selectedContentColor = LocalSelmenixColors.current.selmenixPurple,
                unselectedContentColor = LocalSelmenixColors.current.warmGrey,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Here selected means show the badge, and alwaysShow picks between the two icon resources,
 * matching how the bar passes showDot and tab selection.
 */
@Composable
fun navigationItem(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    alwaysShow: Boolean = false,
    selectedIndex: Int,
    count: Int
) {
    BadgedBox(
        modifier = modifier,
        badge = {
            if (selected) {
                // An empty Badge with no content renders as a plain coloured dot.
                Badge(backgroundColor = LocalSelmenixColors.current.warmPink)
            }
        }
    ) {
        // With alwaysShow true the icon comes from count, which the bar fills with
        // iconSelectedRes; otherwise it uses selectedIndex, which gets iconRes.
        Icon(painterResource(if (alwaysShow) count else selectedIndex), contentDescription = null, modifier = Modifier.size(26.dp))
    }
}
