/*
 * Drives a settings screen that lists teams and shows which ones the user has picked. On creation,
 * a background coroutine builds a fixed in-memory list of teams and publishes it as ready data
 * into a paging-state flow. When onStart is called, it marks Teams as the active header section.
 * It then combines that paging state with the list of selected team ids into FeedTeamsState. Until
 * the team list arrives the screen state holds placeholder rows, and every later change to either
 * flow rebuilds the whole row list through getFeedPrefTeamUiState.
 */
package com.selmenix.features.feed.settings.teams

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import app.feed5.RemoteRepositoryHolder
import feed.FeedSettingsHeaderManager
import feed2.DalleRiaTeam
import feed2.ImageUrls
import feed.teams.FeedTeamItemUiState
import feed.teams.FeedTeamsNavArgs
import feed.teams.FeedTeamsState
import app.feed.ui4.GetFeedPrefTeamUiState
import app.ui4.launchCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import feed.ui.NavArgsFactory
import app.paging.PagingState
import androidx.compose.ui.graphics.Color

/**
 * The initial state is built before any flow is collected: it has no rows, isLoading set to true,
 * and showDescription read from the navigation arguments in savedStateHandle. The description flag
 * is set only here, and each copy made in onStart carries it forward unchanged.
 */
class FeedTeamsViewModel(
    savedStateHandle: SavedStateHandle,
    private val feedPrefsApiClient: RemoteRepositoryHolder,
    private val getFeedPrefTeamUiState: GetFeedPrefTeamUiState,
    private val feedSettingsHeaderManager: FeedSettingsHeaderManager
) : ViewModelBase<FeedTeamsState, Unit>(
    FeedTeamsState(
        dataSource = emptyList(),
        isLoading = true,
        showDescription = NavArgsFactory.fromSavedStateHandle(FeedTeamsNavArgs::class.java, savedStateHandle).showDescription
    )
) {

    /**
     * Reads the navigation arguments from savedStateHandle a second time, this time for
     * isEditable. The value is fixed for the life of the view model and is passed to
     * getFeedPrefTeamUiState for every row, so selection can only be switched on or off by opening
     * the screen with other arguments.
     */
    val isSelectionEnabled = NavArgsFactory.fromSavedStateHandle(FeedTeamsNavArgs::class.java, savedStateHandle).isEditable

    /**
     * Starts as Loading(null), so if onStart runs before the init coroutine has published the
     * teams, the first combined state is the 20 placeholder rows. If the init coroutine finishes
     * first, the first emission is already DataReady and no placeholders are shown.
     */
    private val teamsResult = MutableStateFlow<PagingState<List<DalleRiaTeam>>>(PagingState.Loading(null))
    /**
     * Refers to the same MutableStateFlow instance as teamsResult, not a read-only copy. onStart
     * combines this property, so anything emitted through either name reaches the screen state.
     */
    val teamsResultFlow = teamsResult

    /**
     * Holds the ids of the teams the user has selected, and starts empty. Any new value assigned
     * here makes the combine in onStart emit again, and every team row is then rebuilt against the
     * whole new list.
     */
    val selectedTeamIds = MutableStateFlow<List<String>>(emptyList())

    /**
     * Runs once per view model instance, independently of onStart, so the team list can become
     * ready before or after collection starts. Because teamsResult is a StateFlow, a collector
     * that starts later still receives the latest value.
     */
    init {
        // Uses viewModelScope, so the work is cancelled when the view model is cleared.
        // Dispatchers.Default keeps the building of the 120-entry list off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // random() from the Kotlin standard library throws NoSuchElementException on an empty
            // collection. The catalog must therefore hold at least one URL, or this coroutine
            // fails before any data is emitted and the screen stays on its placeholders.
            val randomTeamsLogosCatalog = ImageUrls.imageUrls
            // Twenty groups of six entries each, 120 teams in all, with a logo drawn independently
            // for each team. Two teams can therefore share a logo, and the logos change every time
            // the view model is recreated. Colours are passed along as hex strings and are not
            // parsed here.
            val initialDataSource = listOf(
                DalleRiaTeam("001", "001", "Real Madrid", "#FEBE10", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("001", "002", "FC Barcelona", "#A50044", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("001", "003", "Atletico Madrid", "#CB3524", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("001", "004", "Sevilla FC", "#EC152D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("001", "005", "Valencia", "#D50000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("001", "006", "Villarreal", "#F9EC31", randomTeamsLogosCatalog.random()),

                // French Ligue 1 Teams
                DalleRiaTeam("002", "007", "PSG", "#004170", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("002", "008", "Olympique Lyonnais", "#5A257F", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("002", "009", "AS Monaco", "#E20A34", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("002", "010", "Olympique de Marseille", "#1E87F0", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("002", "011", "Lille OSC", "#DB0011", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("002", "012", "AS Saint-Etienne", "#16983E", randomTeamsLogosCatalog.random()),

                // NBA Basketball Teams
                DalleRiaTeam("003", "013", "Los Angeles Lakers", "#FDBA21", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("003", "014", "Golden State Warriors", "#006BB6", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("003", "015", "Chicago Bulls", "#CE1141", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("003", "016", "Miami Heat", "#860038", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("003", "017", "Boston Celtics", "#008348", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("003", "018", "Brooklyn Nets", "#000000", randomTeamsLogosCatalog.random()),

                // English Premier League Teams
                DalleRiaTeam("004", "019", "Manchester United", "#DA020E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("004", "020", "Liverpool", "#D00027", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("004", "021", "Manchester City", "#97C1E7", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("004", "022", "Chelsea", "#034694", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("004", "023", "Arsenal", "#DB0007", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("004", "024", "Tottenham Hotspur", "#132259", randomTeamsLogosCatalog.random()),

                // Italian Serie A Teams
                DalleRiaTeam("005", "025", "Juventus", "#FFFFFF", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("005", "026", "AC Milan", "#AC1E2E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("005", "027", "Inter Milan", "#0A74DA", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("005", "028", "AS Roma", "#8E1F2F", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("005", "029", "Napoli", "#12A0D7", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("005", "030", "Lazio", "#FFFFFF", randomTeamsLogosCatalog.random()),

                // German Bundesliga Teams
                DalleRiaTeam("006", "031", "Bayern Munich", "#DC052D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("006", "032", "Borussia Dortmund", "#FDE100", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("006", "033", "RB Leipzig", "#D00027", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("006", "034", "Borussia Mönchengladbach", "#000000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("006", "035", "VfL Wolfsburg", "#4CAF50", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("006", "036", "Eintracht Frankfurt", "#EB0029", randomTeamsLogosCatalog.random()),

                // Major League Soccer (USA) Teams
                DalleRiaTeam("007", "037", "LA Galaxy", "#00245D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("007", "038", "Atlanta United", "#820000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("007", "039", "Toronto FC", "#AB1E2E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("007", "040", "Seattle Sounders", "#236192", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("007", "041", "D.C. United", "#000000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("007", "042", "New York Red Bulls", "#D5002B", randomTeamsLogosCatalog.random()),

                // Dutch Eredivisie Teams
                DalleRiaTeam("008", "043", "Ajax", "#FF221A", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("008", "044", "PSV Eindhoven", "#DA0214", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("008", "045", "Feyenoord", "#FF6100", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("008", "046", "AZ Alkmaar", "#F1F3F6", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("008", "047", "FC Utrecht", "#FF6600", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("008", "048", "Vitesse", "#FFFF00", randomTeamsLogosCatalog.random()),

                // Liga MX Teams
                DalleRiaTeam("009", "049", "Club América", "#FFB500", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("009", "050", "Cruz Azul", "#00559B", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("009", "051", "Monterrey", "#00458D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("009", "052", "Tigres UANL", "#FFD100", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("009", "053", "Club León", "#006A4D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("009", "054", "Pumas UNAM", "#0050B3", randomTeamsLogosCatalog.random()),

                // Argentine Primera División Teams
                DalleRiaTeam("010", "055", "Boca Juniors", "#0033A1", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("010", "056", "River Plate", "#FFFFFF", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("010", "057", "Independiente", "#EE2737", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("010", "058", "San Lorenzo", "#4C8BF5", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("010", "059", "Racing Club", "#2634A9", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("010", "060", "Vélez Sarsfield", "#4D8BE8", randomTeamsLogosCatalog.random()),

                // Brazilian Série A Teams
                DalleRiaTeam("011", "061", "Flamengo", "#B40A1B", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("011", "062", "Palmeiras", "#004D45", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("011", "063", "São Paulo FC", "#EB1923", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("011", "064", "Santos FC", "#FFFFFF", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("011", "065", "Grêmio", "#00295B", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("011", "066", "Internacional", "#EF1C27", randomTeamsLogosCatalog.random()),

                // Russian Premier League Teams
                DalleRiaTeam("012", "067", "Zenit", "#2196F3", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("012", "068", "CSKA Moscow", "#D50000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("012", "069", "Spartak Moscow", "#D50000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("012", "070", "Krasnodar", "#109B4D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("012", "071", "Lokomotiv Moscow", "#C50017", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("012", "072", "Rostov", "#FFD301", randomTeamsLogosCatalog.random()),

                // Argentine Primera División Teams (Continued)
                DalleRiaTeam("013", "073", "Boca Juniors", "#0033A1", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("013", "074", "River Plate", "#FFFFFF", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("013", "075", "Independiente", "#EE2737", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("013", "076", "San Lorenzo", "#4C8BF5", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("013", "077", "Racing Club", "#2634A9", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("013", "078", "Estudiantes", "#8E0028", randomTeamsLogosCatalog.random()),

                // Japanese J.League Teams
                DalleRiaTeam("014", "079", "Kawasaki Frontale", "#2D5DB4", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("014", "080", "Yokohama F. Marinos", "#E60012", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("014", "081", "Kashima Antlers", "#8E0028", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("014", "082", "Gamba Osaka", "#26216F", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("014", "083", "Urawa Reds", "#E60019", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("014", "084", "Shimizu S-Pulse", "#FF6C3B", randomTeamsLogosCatalog.random()),

                // Chinese Super League Teams
                DalleRiaTeam("015", "085", "Guangzhou Evergrande", "#E60012", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("015", "086", "Beijing Guoan", "#8DD000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("015", "087", "Shanghai SIPG", "#E62B1E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("015", "088", "Shanghai Shenhua", "#00409E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("015", "089", "Shandong Luneng", "#D31245", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("015", "090", "Jiangsu Suning", "#0E74A1", randomTeamsLogosCatalog.random()),

                // Australian A-League Teams
                DalleRiaTeam("016", "091", "Sydney FC", "#0055A5", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("016", "092", "Melbourne City", "#88D8F2", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("016", "093", "Melbourne Victory", "#16233D", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("016", "094", "Brisbane Roar", "#E34916", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("016", "095", "Perth Glory", "#A43392", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("016", "096", "Western Sydney Wanderers", "#EA1E63", randomTeamsLogosCatalog.random()),

                // Turkish Super Lig Teams
                DalleRiaTeam("017", "097", "Galatasaray", "#E32020", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("017", "098", "Fenerbahçe", "#0081DB", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("017", "099", "Beşiktaş", "#FFFFFF", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("017", "100", "Trabzonspor", "#CA1F26", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("017", "101", "Başakşehir", "#FF6A13", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("017", "102", "Alanyaspor", "#005DAA", randomTeamsLogosCatalog.random()),

                // Portuguese Primeira Liga Teams
                DalleRiaTeam("018", "103", "Porto", "#0055A7", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("018", "104", "Benfica", "#EF4135", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("018", "105", "Sporting CP", "#009B46", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("018", "106", "Braga", "#C4122E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("018", "107", "Vitória SC", "#FFFFFF", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("018", "108", "Rio Ave", "#006633", randomTeamsLogosCatalog.random()),

                // Scottish Premiership Teams
                DalleRiaTeam("019", "109", "Celtic", "#009C42", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("019", "110", "Rangers", "#0A74DA", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("019", "111", "Aberdeen", "#E20A00", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("019", "112", "Hearts", "#C4122E", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("019", "113", "Hibernian", "#01682C", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("019", "114", "Motherwell", "#FF631F", randomTeamsLogosCatalog.random()),

                // Major League Soccer (USA) Teams (Continued)
                DalleRiaTeam("020", "115", "Los Angeles FC", "#000000", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("020", "116", "Atlanta United FC", "#860038", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("020", "117", "Seattle Sounders FC", "#236192", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("020", "118", "Portland Timbers", "#004812", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("020", "119", "Toronto FC", "#AB1E2C", randomTeamsLogosCatalog.random()),
                DalleRiaTeam("020", "120", "Sporting Kansas City", "#93B1D7", randomTeamsLogosCatalog.random())
            )
            // Emitting into a MutableStateFlow does not suspend. teamsResult is not written again
            // in this class, so after this point the combine in onStart emits again only when
            // selectedTeamIds changes.
            teamsResult.emit(PagingState.DataReady(initialDataSource, false))
        }
    }

    /**
     * Runs with a scope supplied by ViewModelBase, unlike init, which uses viewModelScope. Both
     * the header update and the state collection below are tied to this scope.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        // Lets the base class do its own start handling before this screen adds its header update
        // and collection.
        super.onStart(coroutineScope)
        // Assigns the value inside a coroutine of the supplied scope, so the header changes on
        // that scope's dispatcher and not necessarily before onStart returns.
        coroutineScope.launch {
            // FeedSettingsHeaderManager is injected rather than created here, so other screens
            // that hold the same manager can observe which section is active.
            feedSettingsHeaderManager.headerSection.value = FeedSettingsHeaderManager.HeaderSection.Teams
        }

        // Collection runs in the scope passed to onStart. It therefore lasts only as long as that
        // scope, and each start begins one collector in place of the previous one.
        // Both sources are StateFlows, so combine emits as soon as collection starts, without
        // waiting for either to change.
        combine(
            flow = teamsResultFlow,
            flow2 = selectedTeamIds
        ) { pagingState, userSelectedTeamIdsValue ->
            val result = when (pagingState) {
                is PagingState.DataReady -> {
                    // Copies the state current at emission time, so showDescription and any other
                    // fields not named here are kept. Only the rows and the loading flag are
                    // replaced. For example, with 120 teams and selected ids ["003"], this yields
                    // 120 rows built against that one-element list.
                    uiStateFlow.value.copy(
                        dataSource = pagingState.dataSource.map {
                            // Gets each team, the complete selection list and the editability
                            // flag. Whether a given row shows as selected is decided inside
                            // getFeedPrefTeamUiState, not in this class.
                            getFeedPrefTeamUiState(
                                it,
                                userSelectedTeamIdsValue,
                                isSelectionEnabled
                            )
                        },
                        isLoading = false
                    )
                }

                is PagingState.Loading -> {
                    // Placeholder items shown while the teams are loading
                    uiStateFlow.value.copy(
                        dataSource = List(20) {
                            // Twenty identical empty rows with black colours. They fill the list
                            // while isLoading is true and are replaced as a whole once DataReady
                            // arrives.
                            FeedTeamItemUiState("", "", "", Color.Black, false, false, Color.Black)
                        },
                        isLoading = true
                    )
                }
            }
            // The lambda ignores any argument and returns the state already built above from the
            // value read earlier. If the state changes between that read and this update, the
            // change is overwritten.
            updateUiState { result }
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }
}
