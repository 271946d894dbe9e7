/*
 * Builds the UI state of a public user's bet screen by combining five flows (session, boost tiers,
 * friend requests, odds format, background games) and recomputing the whole state whenever any of
 * them emits. Each recomputation maps the public user's bets into today's and the previous day's
 * game models. It then picks a BetSection from three checks: whether today's games carry bets,
 * whether the user appears among the requests, and whether the current user's games hold bets.
 * That section is then turned into a BetState. Poke availability in that path depends on poke ids
 * persisted in SharedPrefs, which SavePokeIdsLambda writes after a successful addFriend call.
 * Collection starts in init and runs on Dispatchers.Default inside viewModelScope.
 */
package app.calvivo

import androidx.lifecycle.viewModelScope
import app.billing.BoostTiersRepository
import app.betting2.BetFlowBottomBuilder
import app.competition.models.RankingMapper
import app.games.BetGameMapper
import app.games.logic.GameFilters
import app.games.logic.MatchStartDateComparator as TodayGamesComparator
import app.games.logic.MatchStartDateComparator as YesterdayGamesComparator
import app.graphql2.UserInfo
import app.game.SharedPrefsStore
import app.leaderboard5.LeaderboardFilter
import app.mapper.UserBetMapper
import app.match.MatchMapper
import app.ui4.formatIsoDate
import app.ui4.launchCollection
import app.user.UserInteractor
import friends2.FriendsRepository2
import games.GamesRepository
import games.ui.state.ScreenState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.data.managers.SharedPrefs
import account.sync.UserSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import bets.BetSection

/**
 * Several dependencies are public vals because top-level lambdas in this package, such as
 * SavePokeIdsLambda, reach userApiClient, publicUser, userManager and sharedPrefs through the
 * instance.
 */
class CalviVoViewModel(
    val sharedPrefs: SharedPrefs,
    val userManager: UserSync,
    val publicUser: UserInfo,
    val userApiClient: UserInteractor,
    val oddFormatManager: SharedPrefsStore,
    friendsManager: FriendsRepository2,
    val getFriendRegionGames: UserBetMapper,
    getLeagueBadges: LeaderboardFilter,
    val getFilterGames: GameFilters,
    getPublicGameModels: BetGameMapper,
    val lorroLixMapper: MatchMapper,
    val boostPurchaseManager: BoostTiersRepository,
    val getBetInfos: BetFlowBottomBuilder,
    gamesManagerV2: GamesRepository
) : ViewModelBase<PublicUserState, PublicUserUiEffect>(
    initialUIState = PublicUserState(),
) {

    init {
        // The block does not run until every flow has emitted at least once, as combine requires;
        // after that, any single emission reruns it in full.
        combine(
            userManager.sessionJob,
            boostPurchaseManager.tiersStateView,
            friendsManager.requestsFlow,
            oddFormatManager.preferenceFlow,
            gamesManagerV2.backgroundGames,

        ) { user, subscriptionTiersStates, requests, oddFormat, games2 ->

            val lastBetGameList =
                getFriendRegionGames.mapBets(publicUser)
            // get the actual user bested game
            val todayGameList = lastBetGameList.filter { it.day == getFilterGames.userManager.getWeekEnd() }
                .sortedWith(TodayGamesComparator())
                .map {
                    // The same three-step mapping is repeated for the previous-day list below, so
                    // both lists yield GameRegionModel items of the same shape.
                    val leagueText = lorroLixMapper.toRegionGame(
                        it, emptyList()
                    )

                    // Badges come from the public user's rankings; rankings that RankingMapper
                    // turns into null are dropped before matching against the game.
                    val filter = getLeagueBadges.collectLorroLixTexts(
                        publicUser.rankings.mapNotNull { n -> RankingMapper.toPersonnalRanking(n.ranking) },
                        it
                    )

                    // oddFormat is read from the flow's current value at mapping time, not from
                    // the combined oddFormat parameter.
                    ScreenState.GameRegionModel(
                        gameRegion = leagueText,
                        leaderboardBadges = filter,
                        oddFormat = oddFormatManager.preferenceFlow.value
                    )
                }

            // The previous day is one day before getWeekEnd(); with a null week end the comparison
            // is against null, so no game with a set day passes.
            val yesterdayGameList =
                lastBetGameList.filter { it.day == getFilterGames.userManager.getWeekEnd()?.minusDays(1L) }
                    .sortedWith(YesterdayGamesComparator())
                    .map {
                        val leagueText = lorroLixMapper.toRegionGame(
                            it, emptyList()
                        )

                        val filter = getLeagueBadges.collectLorroLixTexts(
                            publicUser.rankings.mapNotNull { n -> RankingMapper.toPersonnalRanking(n.ranking) },
                            it
                        )

                        ScreenState.GameRegionModel(
                            gameRegion = leagueText,
                            leaderboardBadges = filter,
                            oddFormat = oddFormatManager.preferenceFlow.value
                        )
                    }


// Map the previous day's games for the user's game list
            val gameList = getPublicGameModels.mapGames(
                games = ArrayList(yesterdayGameList),
                user = publicUser,
                bonuses = subscriptionTiersStates,
                oddSettings = oddFormat
            )

            // Check which games carry a bet and whether the public user is among the requests
            val publicId = publicUser.publicId
            // This looks at the background games flow rather than the public user's bets, keeping
            // the current user's games that hold a bet.
            val betsCount = getFilterGames.filterByCurrentUser(games2).filter { it.bet != null }
            val betsCountTodays = todayGameList.filter {
                it.gameRegion.bet != null
            }
            // True if the public user's id appears in the request list; duplicate entries change
            // nothing.
            val alreadySaved = requests.any { it.publicId == publicId }
            // The empty-today check wins first. With two games today and no bet, the result is
            // NoBet even if alreadySaved is true. With one bet and the user listed, it is Games.
            // With one bet, the user not listed and no current-user bets, it is MakeYourBet.
            val sectionToDisplay = when {
                // No game of the day has a bet - show NoBet section
                betsCountTodays.isEmpty() -> BetSection.NoBet
                // Listed in the requests or a game carries a bet - show Games section
                alreadySaved || betsCount.isNotEmpty() ->
                    BetSection.Games
                else -> BetSection.MakeYourBet
            }

            // Each section maps to a differently named BetState: NoBet to Games, Games to
            // MakingBet, MakeYourBet to NoBet.
            val betState: BetState = when (sectionToDisplay) {
                BetSection.NoBet -> {
                    // This shadows the outer gameList, so this state holds today's games while
                    // hasBets and todayBets still use the previous-day list.
                    val gameList = getPublicGameModels.mapGames(
                        games = ArrayList(todayGameList),
                        user = publicUser,
                        bonuses = subscriptionTiersStates,
                        oddSettings = oddFormat
                    )
                    BetState.Games(
                        games = gameList
                    )
                }

                BetSection.Games ->

                    BetState.MakingBet


                BetSection.MakeYourBet -> {
                    val publicId = publicUser.publicId
                    // The poke button needs the public user among these ids.
                    val friendPublicIds = requests.map { it.publicId }

                    // Use the saved poke ids to enable or disable the poke button
                    val savedToday = sharedPrefs.getPokeIds()
                    // to check if the user is already poked
                    val existPoke = savedToday.find { it.publicId == publicId }

                    // if not found poking is not yet, so allow it
                    val isEnabled = if (existPoke == null) {
                        // Only a listed user other than the current user can be poked
                        userManager.getUser().publicId != publicId && friendPublicIds.contains(
                            publicId
                        )
                    } else {

                        // A poke was saved for this user: enabled on the current user's own
                        // profile or without a week end, otherwise by date comparison.
                        @Suppress("KotlinConstantConditions")
                        when {
                            userManager.getUser().publicId == publicId -> true
                            userManager.getWeekEnd() == null -> true
                            else -> {
                                // If the formatted week end equals existPoke.date and the user is
                                // listed, the result is false; a different date or an unlisted
                                // user gives true.
                                val tippingDate = userManager.getWeekEnd()
                                    ?.let { date ->
                                        date.formatIsoDate()
                                    }
                                // Disable if already poked on this date
                                !(tippingDate == existPoke.date && friendPublicIds.contains(
                                    publicId
                                ))
                            }
                        }
                    }
                    // SavePokeIdsLambda later replaces this with withPressure = false after a
                    // successful poke.
                    BetState.NoBet(withPressure = isEnabled)
                }

            }

            // hasBets and todayBets come from the previous-day list, whichever section is shown.
            updateUiState {
                // A new PublicUserState is built, so fields not passed here, such as
                // showMoreSheet, fall back to their constructor defaults on every emission.
                PublicUserState(betState = betState, hasBets = gameList.isNotEmpty(), todayBets = gameList)
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    interface CalviVoViewModelFactory {
        /**
         * Each instance is bound to the one UserInfo given here for its lifetime.
         */
        fun create(publicUser: UserInfo): CalviVoViewModel
    }
}
