package com.selmenix.feature.league.core.ui.divisions

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.competition.models.UserModel
import league.ui2.LeagueBannerUi
import club.ClubManager
import divisions.ClubWallSelection
import divisions.Converter
import app.league.divisions.DivisionsEvent
import app.league.divisions.FooterRowMapper
import app.league.divisions.LeagueDivisionsPageState
import divisions.RewardSheetConverter
import divisions.rankPercent
import league.sync.LeagueManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import league.model.LeagueDetailsDivisions
import app.bundle.SelvaTiaInfo
import account.sync.UserSync as UserManager
import util.mapItems
import app.lifecycle.BaseViewModel
import kotlin.collections.flatten

class LeagueDivisionsPageViewModel(
    private val appContext: Context,
    private val converter: Converter,
    private val leagueManager: LeagueManager,
    private val userManager: UserManager,
    private val rewardSheetConverter: RewardSheetConverter,
    private val clubManager: ClubManager
) : BaseViewModel<LeagueDivisionsPageState, DivisionsEvent>(
    initialState = LeagueDivisionsPageState(
        isLoading = true,
        rowsList = emptyList(),
        rewardThresholdCoins = Color(0xFFC499F2),
        banner = LeagueBannerUi(),
        selectedClubIdForWall = null
    )
) {

    private val seasonFilterFlow = MutableStateFlow<String?>(null)
    private val divisionFilterFlow = MutableStateFlow<String?>(null)
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    private val clubSelectionFlow = MutableStateFlow<ClubWallSelection?>(null)
    private val leagueListFlow = MutableStateFlow<List<LeagueDetailsDivisions>?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            leagueManager.leaguesFlow
                .distinctUntilChanged()
                .filter { !it.isNullOrEmpty() }//wait for Leagues
                .first()
                .let { list ->
                    val list1 =
                        list ?: emptyList()

                    seasonFilterFlow.update { list1.firstOrNull()?.seasons?.firstOrNull() }

                    leagueListFlow.tryEmit(list1)
                }
        }
    }


    override fun stateFlow(): Flow<LeagueDivisionsPageState> {
        return combine(
            userManager.userFlow,
            leagueListFlow.mapNotNull { it },
            seasonFilterFlow,
            divisionFilterFlow,
            clubSelectionFlow,
            clubManager.clubInfoFlow,
            clubManager.isSubscribedFlow,
        ) { args: Array<Any?> ->
            val currentUser = args[0] as UserModel
            val leagueList = args[1] as List<LeagueDetailsDivisions>
            val divisionFilter = args[2] as String?
            val seasonFilter = args[3] as String?
            val selectedClubId = args[4] as ClubWallSelection?
            val selvaTiaInfo = args[5] as SelvaTiaInfo
            val isUserSubscribed = args[6] as Boolean



            val rowsList = leagueList.mapItems(
                FooterRowMapper(
                    list = leagueList,
                    converter = converter,
                    currentUser = currentUser,
                    isUserSubscribed = isUserSubscribed,
                    selvaTiaInfo = selvaTiaInfo,
                    seasonFilter = divisionFilter
                )
            ).flatten()

            val highestPrize = leagueList.maxByOrNull { it.rank }?.maxNorneFenCoins
                ?: Color(0xFFE5E5E5)



            val bannerUi = seasonFilter?.let { selectedId -> leagueList.find { it.id == selectedId } }?.let { league ->
                val lastRank = rankPercent(league, leagueList)
                LeagueBannerUi(
                    logoUrl = league.logoUrl,
                    title = league.name,
                    color = league.banner.toString(),
                    footer = "$lastRank%"
                )
            }

            val newState = LeagueDivisionsPageState(
                isLoading = false,
                rowsList = rowsList,
                rewardThresholdCoins = highestPrize,
                banner = bannerUi ?: LeagueBannerUi(),
                selectedClubIdForWall = selectedClubId,
            )
            viewModelScope.launch(Dispatchers.IO) {
                update { newState }
            }
            newState
        }
    }

}
