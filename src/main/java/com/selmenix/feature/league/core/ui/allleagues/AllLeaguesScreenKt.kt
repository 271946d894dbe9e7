/*
 * Shows a scrollable list of leagues from a Hilt-provided view model and reports taps through the
 * openLeague callback. AllLeaguesScreen collects the view model's state and one-off events,
 * creates the list and snackbar state, and passes them to LeaguesContent. LeaguesContent sets the
 * status bar, wraps everything in a Scaffold with a snackbar host, and places LeaguesList inside
 * the scaffold padding. LeaguesList renders one LeagueItem per league, and each item's "see more"
 * button calls openLeague with that league's id.
 */
package com.selmenix.feature.league.core.ui.allleagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.chip.SimpleChip as IconChip
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.squad.R
import androidx.compose.foundation.clickable as appClickable
import app.ui.card.rememberImageLoader
import androidx.compose.material3.Text as AppText
import kotlinx.coroutines.launch
import league.ui.AllLeaguesUi
import league.ui.LeagueItemUi
import app.ui.modifier.shapedBackground
import app.theme.AppTheme
import app.theme.AppFontFamily as appFontFamily

/**
 * Owns the list scroll state and the snackbar host, so LeaguesContent and its children stay
 * stateless and only draw what they are given.
 */
@Composable
fun AllLeaguesScreen(
    modifier: Modifier = Modifier,
    viewModel: AllLeaguesViewModel = hiltViewModel(),
    openLeague: (leagueId: String) -> Unit,
) {
    // Reading uiState.value when calling LeaguesContent makes this composable recompose on every
    // new state, and collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The scope is tied to this composition, so pending snackbar coroutines are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Collect one-off UI events only while the screen is at least started
    LaunchedEffect(key1 = Unit) {
        // repeatOnLifecycle cancels the block when the lifecycle drops below STARTED and restarts
        // it on return. Because LaunchedEffect is keyed on Unit, this loop is set up once per
        // entry into composition, not on every recomposition.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    is UiEvent.ShowSnackbar -> {
                        // Each snackbar runs in its own launched coroutine, so the collect loop
                        // keeps receiving events and does not wait for a snackbar to finish.
                        scope.launch {
                            ShowSnackbarLambda(snackbarHostState, event)()
                        }
                    }
                }
            }
        }
    }

    LeaguesContent(
        modifier = modifier,
        uiState = uiState.value,
        listState = listState,
        snackbarHostState = snackbarHostState,
        openLeague = openLeague
    )
}

@Composable
fun LeaguesContent(
    modifier: Modifier,
    uiState: AllLeaguesUi,
    listState: LazyListState,
    snackbarHostState: SnackbarHostState,
    openLeague: (leagueId: String) -> Unit,
) {
    // Keyed on the controller instance, so the status bar colour is applied once and again only if
    // a new controller is returned.
    val systemUiController = rememberSystemUiController()
    // Transparent status bar with dark icons for this screen
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
    }
    Scaffold(
        modifier = modifier,
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        LeaguesList(
            modifier = contentModifier,
            listState = listState,
            uiState = uiState,
            openLeague = openLeague,
        )
    }
}

@Composable
fun LeagueItem(
    modifier: Modifier = Modifier,
    league: LeagueItemUi,
    onClick: () -> Unit,
) {
    // Each card is a banner image above a row holding the icon, the name with the user-count chip,
    // and the button.
    Column(modifier) {
        AsyncImage(
            model = league.backgroundUrl,
            contentDescription = null,
            imageLoader = rememberImageLoader(),
            modifier = Modifier.aspectRatio(2.183f),
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 12.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = league.iconUrl,
                contentDescription = null,
                imageLoader = rememberImageLoader(),
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.FillHeight,
            )
            Spacer(Modifier.width(16.dp))
            // Taking the remaining width here keeps the icon and button at their natural size, so
            // a long league name is cut to one line instead of pushing the button out of the row.
            Column(Modifier.weight(1f)) {
                AppText(
                    text = league.name,
                    style = TextStyle(
                        color = Color(0xFF32024F),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    maxLines = 1,
                )
                Spacer(Modifier.height(12.dp))
                // The arguments are positional, so their order must match the parameter order of
                // SimpleChip, which is imported here as IconChip.
                IconChip(
                    Modifier.height(20.dp),
                    Color(0xFFE0E0E0),
                    league.userCount,
                    Color(0xFF32024F),
                    R.drawable.ic_user,
                )
            }
            Spacer(Modifier.width(16.dp))
            // The click handler is applied before the background and padding, so the whole padded,
            // shaded box is the tap target. Only this button, not the rest of the card, opens the
            // league.
            Box(
                modifier = Modifier
                    .appClickable(onClick = onClick)
                    .shapedBackground(RoundedCornerShape(8.dp), Color(0xFFF3EBFC))
                    .padding(horizontal = 13.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.leagues_seeMore),
                    style = TextStyle(
                        color = AppTheme.colors.textAccent,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily,
                    ),
                )
            }
        }
    }
}

@Composable
fun LeaguesList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    uiState: AllLeaguesUi,
    openLeague: (leagueId: String) -> Unit
) {
    // This is the navigation-bar height, so the last card can scroll clear of the bar. For
    // example, a 48dp bar gives 48 + 16 = 64dp of bottom padding.
    val listBottomPadding = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            start = 10.dp,
            top = 16.dp,
            end = 10.dp,
            bottom = listBottomPadding + 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = {
            items(uiState.leagues) { league ->
                LeagueItem(
                    league = league,
                    onClick = { openLeague(league.metadata.leagueId) }
                )
            }
        }
    )
}
