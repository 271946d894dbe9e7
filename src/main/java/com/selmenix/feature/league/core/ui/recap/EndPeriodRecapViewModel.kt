/*
 * Drives the end-of-period recap screen. On creation it records the archived league period id. On
 * the first onStart it runs promotionCheck, which either asks the UI to play a promote or demote
 * animation or goes straight to showRecap. showRecap fetches the previous period's gifts and
 * refreshes the ranking. It then sends either a rewards effect or a go-back effect. Results reach
 * the UI only through RecapUiEffect values.
 */
package com.selmenix.feature.league.core.ui.recap

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.log.AppLog
import app.rewards7.RewardsUiMapper
import app.steps.RewardEventCoordinator
import club.ClubSubscriptionManager
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import endperiod.EndPeriodEvent
import endperiod.EndPeriodPrefs
import gift.leaderboard.GiftApiClient
import account.sync.UserDataRepository
import account.sync.UserSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import userinfo.UserInfoMapper
import recap.RecapConverter
import recap.RecapState

/**
 * The initial state is computed once from the user as it is at construction time.
 */
internal class EndPeriodRecapViewModel(
    val appContext: Context,
    val userManager: UserSync,
    converter: RecapConverter,
    leagueSharedPrefs: EndPeriodPrefs,
    val giftApiClient: GiftApiClient,
    val userUpdater: UserDataRepository,
    val startingStepsScheduler: RewardEventCoordinator,
    val clubManager: ClubSubscriptionManager,
) : ViewModelBase<RecapState, RecapUiEffect>(initialUIState = converter(userManager.getUser())) {

    init {
        // The period id is stored only when the archive, its competitionLeague entry and its
        // periodId are all present.
        UserInfoMapper.mapRankingArchive(userManager.getUser())?.competitionLeague?.periodId?.let {
            leagueSharedPrefs.addPeriodId(it)
        }
    }

    /**
     * This flag is held per instance, so later onStart calls on the same view model skip the
     * check.
     */
    private var promotionChecked = false

    /** On the first start, the promote/demote animation is shown or the recap goes on (promotionCheck). */
    override fun onStart(coroutineScope: CoroutineScope) {
        if (promotionChecked) return
        promotionChecked = true
        coroutineScope.launch { promotionCheck() }
    }

    fun onRewardsClick() = showRecap()

    fun onGoBack() {
        sendUiEffect(RecapUiEffect.GoBack)
    }

    fun showRecap() {
        viewModelScope.launch(Dispatchers.Default) {
            // A failed fetch is logged and treated the same as an empty gift list.
            val gifts = giftApiClient.fetchGifts("previousPeriodRewards")
                .onFailure { e -> AppLog.forest.e(e) }
                .getOrNull().orEmpty()

            // The ranking is reloaded on both branches before the UI is told to move on.
            userUpdater.loadRanking()

            if (gifts.isNotEmpty()) {
                val giftsState = RewardsUiMapper.buildRewardsState(
                    appContext.getString(R.string.shop_cards_recap_title),
                    gifts,
                )

                sendUiEffect(RecapUiEffect.DisplayRewards(giftsState))
            } else {
                // The EndPeriodFinished event is published only on this no-gift path, and before
                // GoBack is sent.
                startingStepsScheduler.publish(EndPeriodEvent.EndPeriodFinished)
                sendUiEffect(RecapUiEffect.GoBack)
            }
        }
    }
}
