package com.selmenix.games.ui

import aa.DayType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selmenix.squad.R
import gamesnavigation.OpenChallengeDetailsFromGames
import gamesnavigation.OpenFriendsFromGames
import gamesnavigation.OpenOtpFromGames
import gamesnavigation.OpenPublicProfileFromGames
import gamesnavigation.OpenTelsaToFromGames
import app.games.ui.GameListPanel
import games.ui.state.ScreenState
import org.threeten.bp.LocalDate

/**
 * The games tab of the Compose main screen (GamesNavGraph's start): the server's games of yesterday,
 * today and tomorrow, one tab a day, each a game card that takes its pick and stake. The handlers
 * are the games graph's dependencies that HomeContent hands it.
 */
@Composable
fun GamesNavRoute(
    navigator: DestinationsNavigator,
    onGamesHomeLeagueActions: OpenFriendsFromGames,
    onGamesHomeGameActions: OpenChallengeDetailsFromGames,
    onAppRewardState: OpenOtpFromGames,
    onLeagueActions: OpenFriendsFromGames,
    onLorroLixActions: OpenChallengeDetailsFromGames,
    onGameActions: OpenChallengeDetailsFromGames,
    onTimelineStringHandler: OpenPublicProfileFromGames,
    onFaqsActions: OpenTelsaToFromGames,
    viewModel: GamesViewModel = hiltViewModel(),
) {
    // Fetches the games again for a signed-in user when the tab opens.
    LaunchedEffect(viewModel) { viewModel.launchIfEnabled() }
    val games by viewModel.newGamesManager.backgroundGames.collectAsState(initial = emptyList())
    // Opens on today, as the first main screen's pager does.
    var dayType by rememberSaveable { mutableStateOf(DayType.TODAY) }
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = dayType.ordinal) {
            listOf(R.string.yesterday, R.string.today, R.string.tomorrow).forEachIndexed { index, title ->
                Tab(
                    selected = dayType.ordinal == index,
                    onClick = { dayType = DayType.entries[index] },
                    text = { Text(stringResource(title)) },
                )
            }
        }
        val day = LocalDate.now().plusDays(dayType.ordinal - 1L)
        GameListPanel(games = games.filter { it.day == day }.sortedBy { it.startDate }.map { ScreenState.GameItem(it.id) })
    }
}
