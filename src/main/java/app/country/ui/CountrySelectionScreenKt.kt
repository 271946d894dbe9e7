/*
 * Shows a country picker. The screen collects the view model's UI state and passes its country
 * list to a stateless content composable. When a country is picked, the screen hands it to the
 * model and then calls onBack. The content shows a title and subtitle above a list that fills the
 * remaining height. It watches the list's scroll state to fade a shadow strip in under the header.
 * The route points onBack at the name selection destination.
 */
package app.country.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.graphics.Brush
import app.graphics.paint.Color2
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.AppTextStyles as SelmenixTextStyles
import com.selmenix.onboarding.country.CountrySelectionViewModel
import com.selmenix.squad.R
import androidx.compose.material3.Text
import app.locale.Country
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import onboarding2.NameSelectionScreen

@Composable
internal fun CountrySelectionScreen(
    modifier: Modifier = Modifier,
    model: CountrySelectionViewModel = viewModel<CountrySelectionViewModel>().also { it.BindLifecycle() },
    onBack: () -> Unit = {},
) {
    // Each new emission of uiStateFlow recomposes the content with the latest country list.
    val state by model.uiStateFlow.collectAsState()
    // The model receives the chosen country before onBack runs, so any navigation happens after
    // the result is handed over.
    CountrySelectionContent(modifier, state, onCountrySelected = {
        model.onResult(it)
        onBack()
    })
}

@Composable
internal fun CountrySelectionContent(
    modifier: Modifier = Modifier,
    state: CountrySelectionUi,
    onCountrySelected: (Country) -> Unit = {},
) {
    // The list state is created here rather than inside CountryList so this composable can read
    // the scroll position for the header shadow.
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the boolean flips, not on every scrolled pixel;
    // index 0 with offset 12 gives false, and index 0 with offset 0 gives true.
    val atTop by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 } }
    // The alpha animates between 0 at the top and 0.15 when scrolled, so the shadow fades instead
    // of popping in.
    val elevationAlpha by animateFloatAsState(targetValue = if (atTop) 0.0f else .15f, label = "elevation_alpha")
    // The gradient runs top to bottom from white at the animated alpha to transparent; at alpha 0
    // the strip is invisible.
    val backgroundColors = listOf(Color2.White.copy(alpha = elevationAlpha), Color2.Transparent)
    Column(modifier.padding(top = 20.dp)) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.onboarding_league_section_title),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = SelmenixTextStyles.titleTextStyle.copy(color = LocalSelmenixColors.current.selmenixDark),
            )
            Spacer(Modifier.height(5.dp))
            Text(
                stringResource(R.string.onboarding_league_section_subtitle),
                modifier = Modifier.padding(horizontal = 20.dp),
                style = TextStyle(
                    color = LocalSelmenixColors.current.selmenixDark,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SelmenixFontFamily,
                ),
            )
            Spacer(Modifier.height(10.dp))
        }
        // weight(1f) gives the list all the height left under the header, and TopStart alignment
        // lets the shadow Spacer overlay the list's top edge.
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
            CountryList(
                modifier = Modifier.fillMaxSize(),
                listState = listState,
                contentPadding = PaddingValues(horizontal = 20.dp),
                countries = state.countries,
                onClick = onCountrySelected,
            )
            // Shadow under the header, faded in once the list is scrolled away from the top
            Spacer(
                Modifier.fillMaxWidth().height(4.dp)
                    .background(Brush.verticalGradient(backgroundColors))
                    .align(Alignment.TopCenter),
            )
        }
    }
}

@Composable
internal fun CountrySelectionRoute(navigator: DestinationsNavigator) {
    // Here onBack moves forward to name selection, so picking a country advances the flow.
    CountrySelectionScreen(
        Modifier.fillMaxSize(),
        onBack = { navigator.navigate(NameSelectionScreen) },
    )
}
