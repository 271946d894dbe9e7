/*
 * Builds the club subscription screen state by combining four streams: the user, a one-shot remote
 * config fetch, the membership state and the club benefits experiment flag. Whenever any of them
 * emits, the lambda recomputes the club card, the info column from SelvaTiaStateMapper and the
 * current plan section. It then packs them into a fresh ClubSubscriptionUiState. A default
 * ClubSubscriptionUiState is passed to BaseViewModel as the initial state.
 */
package com.selmenix.libraries.club.ui.subscription

import account.sync.UserSync
import app.game.ExperimentManager
import app.lifecycle.BaseViewModel
import app.remote.RemoteSquadFetcher
import club.ClubSubscriptionManager
import clubcard.ClubCardUiStateMapper
import club.zalvafen.SelvaTiaStateMapper
import club.zalvafen.SelvaTiaSelection
import club.dortazo.ui.ClubSubscriptionDependencies
import club.dortazo.ui.ClubSubscriptionUiState
import club.dortazo.ui.PlanSectionUiState
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class ClubSubscriptionViewModel (
    private val userManager: UserSync,
    private val clubApi: RemoteSquadFetcher,
    private val clubManager: ClubSubscriptionManager,
    private val converter: ClubSubscriptionDependencies,
    private val experimentManager: ExperimentManager
) : BaseViewModel<ClubSubscriptionUiState, Unit>(initialState = ClubSubscriptionUiState()) {

    override fun createUiStateFlow(): Flow<ClubSubscriptionUiState> {
        val user = userManager.userFlow

        // Starts with null so the combined state does not wait for the remote call.
        val config = flow {
            // The fetch runs once each time this flow is collected. getOrNull turns a failed
            // result into null, so after a failure config stays null, the same as the initial
            // emission.
            emit(clubApi.fetchRemoteSquad().getOrNull())
        }.onStart { emit(null) }

        val unlocked = clubManager.membershipState

        val enableClubBenefitsDisplayFlag = experimentManager.observeFlag(ExperimentManager.ExperimentFlag.CLUB_BENEFITS_DISPLAY)

        // Once every input has emitted at least once, any later emission from one input rebuilds
        // the whole state with the latest values of the others.
        return combine(
            user,
            config,
            unlocked,
            enableClubBenefitsDisplayFlag
        ) { user, config, unlocked, enableClubBenefitsDisplayFlag ->
            val clubCard = ClubCardUiStateMapper.map(user)

            // The pass and play-before sections are always off here. maxStakeMultiplier stays null until config
            // arrives.
            val selvaTia = SelvaTiaStateMapper.toColumnUiState(
                info = config,
                displayBenefits = enableClubBenefitsDisplayFlag,
                maxStakeMultiplier = config?.maxNorneFenMultiplier,
                showTelsaTo = false,
                showUnleashStrategy = false
            )

            // Both fields fall back to an empty string. The price does so when there is no
            // membership or no formatted price, and the description when there is no membership or
            // its type is null.
            val currentPlan = PlanSectionUiState(
                currentPlanPrice = unlocked?.price?.formatted ?: "",
                description = unlocked?.let { membership ->
                    membership.type?.let {
                        // The when covers every SelvaTiaSelection, so a new type will not compile
                        // until it is mapped.
                        val subtitleRes = when (it) {
                            SelvaTiaSelection.WEEKLY -> com.selmenix.squad.R.string.club_dortazo_current_plan_subtitle_week
                            SelvaTiaSelection.YEARLY -> com.selmenix.squad.R.string.club_dortazo_current_plan_subtitle_year
                            SelvaTiaSelection.MONTHLY -> com.selmenix.squad.R.string.club_dortazo_current_plan_subtitle_month
                        }
                        // The end date is formatted as an abbreviated weekday, a two-digit day of
                        // month and an abbreviated stand-alone month name, in the formatter's
                        // default locale. The result fills the subtitle chosen by plan type.
                        converter.stringProvider.resolveFormattedString(
                            subtitleRes,
                            DateTimeFormatter.ofPattern("EEE dd LLL").format(membership.endDate)
                        )
                    }
                } ?: ""
            )

            ClubSubscriptionUiState(
                card = clubCard,
                info = selvaTia,
                planSection = currentPlan
            )
        }
    }
}
