/*
 * Builds the private profile header state from three inputs: the current user, a debug flag and
 * club membership. It also turns taps and challenge sheet dismissals into one-shot UiEffect
 * values. The init block combines the three flows, rebuilds the whole state on every emission, and
 * collects on Dispatchers.Default in viewModelScope. onStart begins a second collection, in the
 * caller's scope, that forwards leaderboard requests from the bottom sheet. Click handlers launch
 * small action objects that call back into sendUiEffect.
 */
package com.selmenix.profile.header.privateUser

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.frames.toUserNameFrame
import app.challenges.sheet.ChallengeSheetContent
import club.ClubSubscriptionManager
import clubcard.ClubCardFormatter
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import app.competition.models.RankingTarget
import app.debug.DebugFlags
import app.ui4.launchCollection
import friends2.FriendsRepository2
import app.image.transform.ImageUrlBuilder
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.leaderboard5.LeaderboardItemMapper2
import leaderboards.LeaderboardsManager
import app.modal.BottomSheetController
import app.modal.BottomSheetEvent
import app.ui.spanned.orZero
import app.ui.constraints.PrivateProfileHeaderState
import app.profile2.ClubCardData
import app.profile2.ImageSource
import app.profile2.ProfileAvatarState
import app.profile2.ProfileHeaderSummaryUi
import app.profile2.Rankings
import kotlinx.coroutines.Dispatchers
import account.sync.UserSync as UserManager

class PrivateProfileHeaderViewModel(
    val appContext: Context,
    val userManager: UserManager,
    val getLeaderboardItemUiState: LeaderboardItemMapper2,
    val bottomSheetController: BottomSheetController,
    val leaderboardsManager: LeaderboardsManager,
    val friendsManager: FriendsRepository2,
    getCoreMecanics: DebugFlags,
    clubManager: ClubSubscriptionManager,
) : ViewModelBase<PrivateProfileHeaderState, UiEffect>(
    initialUIState = PrivateProfileHeaderState()
) {
    init {
        // combine emits only after each of the three flows has produced a value, then again
        // whenever any one of them emits.
        combine(
            userManager.userFlow,
            getCoreMecanics.debugEnabledUpdates,
            clubManager.membershipState
        ) { user, debugEnabled, clubState ->
            val builder = ImageUrlBuilder(user.avatar2d ?: "")
                .apply { addResize(512) }
            // XP at which the current level starts is level squared times 100, except level 1,
            // which starts at 0; for example, level 3 starts at 900.
            val xpLastLevel = if (user.level == 1) 0f else user.level.toFloat().pow(2) * 100f
            // XP span of the current level; with nextLevelXp 1600 at level 3, this is 700.
            val xpNextLevel = user.nextLevelXp.orZero() - xpLastLevel
            // XP earned inside the level; xp 1250 at level 3 gives 350, so the fraction below is
            // 350 / 700 = 0.5.
            val userXpProgress = user.xp - xpLastLevel

            // The debug flag picks the ranking shown: league division and points when on, level
            // progress when off.
            val rankings = if (debugEnabled) {
                val leagueRank = user.competitionLeague
                // Missing league data leaves the logo and title as empty strings; the subtitle
                // appends "e" to the best rank, so 12 becomes "12e".
                Rankings.DivisionRanking(
                    division = ProfileHeaderSummaryUi(
                        logo = ImageSource.Async(leagueRank?.division?.icon?.small ?: ""),
                        title = leagueRank?.league?.name ?: "",
                        subtitle = "${user.bestRank.orZero()}e"
                    ),
                    leaguePoints = ProfileHeaderSummaryUi(
                        logo = ImageSource.Icon(R.drawable.ic_league_points_l),
                        title = leagueRank?.leaguePoints.orZero().toString(),
                        subtitle = appContext.getString(R.string.common_league_points_short)
                    )
                )
            } else {
                // A zero span would divide by zero, so progress is reported as 0 in that case.
                Rankings.ProgressRanking(
                    if (xpNextLevel != 0f) userXpProgress / xpNextLevel else 0f,
                    user.level,
                    user.level + 1
                )
            }

            // builder is mutated in place, so the body URL must be built before the suffix is
            // switched for the background. A negative bankroll shows as 0. Badges keep only
            // non-empty small icons of leaderboard rankings. The club serial is null without a
            // membership.
            val uiState = PrivateProfileHeaderState(
                isLoading = false,
                name = user.name,
                userId = user.publicId,
                avatarState = ProfileAvatarState(
                    isLoading = false,
                    body = builder.apply { suffix = "-nobg.png" }.buildUrl(),
                    background = builder.apply { suffix = "-onlybg.jpg" }.buildUrl(),
                ),
                rankings = rankings,
                diamonds = user.diamonds,
                bankroll = user.bankroll.takeIf { it >= 0 } ?: 0L,
                friendsButtonState = ClubCardData.ClubCardPlaceholder(
                    ClubCardData.ProfileLinkEvent(
                        text = appContext.getString(R.string.friends_invite_profile_cta),
                    )
                ),
                badges = user.rankings.mapNotNull { (it.target as? RankingTarget.Leaderboard)?.assetIconSmall }
                    .filter { it.isNotEmpty() },
                hasTelsaTo = user.telsaTo,
                clubCardSerialNumber = clubState?.let { ClubCardFormatter.formatHashLabel(it.serial) },
                userNameTextType = user.avatarFrameType.toUserNameFrame(
                    telsaTo = user.telsaTo,
                    isClub = clubState != null
                )
            )
            // The whole state is replaced rather than merged, so every field reflects the latest
            // three values.
            updateUiState { uiState }
        }.launchCollection(viewModelScope, Dispatchers.Default)

    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // Each onStart call starts a new collection in the given scope; only
        // GoToLeaderboardDetails becomes an effect, and other challenge sheet events are ignored.
        EffectFlow(bottomSheetController.dismissEventsFlow)
            .onEach {
                when {
                    it is ChallengeSheetContent.ChallengeSheetEvent.GoToLeaderboardDetails -> sendUiEffect(
                        UiEffect.GoToLeaderboardDetails(it.id)
                    )
                }
            }.launchCollection(coroutineScope, Dispatchers.Default)
    }

    /** The share button: the user's invite link goes to the share sheet (ShareInvite). */
    fun onShareClick() {
        // Each tap launches a separate coroutine, and the public id is read when that coroutine
        // runs.
        viewModelScope.launch(block = ShareInviteAction(this))
    }

    /** The friends button: the friends page opens (OpenFriendsPage). */
    fun onFriendsClick() {
        viewModelScope.launch(block = OpenFriendsPageAction(this))
    }

    // Passes on only the bottom sheet events that come from the challenge sheet.
    private class EffectFlow(val eventFlow: Flow<BottomSheetEvent>) :
        Flow<ChallengeSheetContent.ChallengeSheetEvent> {
        /**
         * Each collect subscribes to eventFlow anew and wraps the downstream collector in the
         * filter.
         */
        override suspend fun collect(collector: FlowCollector<ChallengeSheetContent.ChallengeSheetEvent>) {
            eventFlow.collect(
                FilteringCollector(collector)
            )
        }

        private class FilteringCollector(
            private val collector: FlowCollector<ChallengeSheetContent.ChallengeSheetEvent>
        ) : FlowCollector<BottomSheetEvent> {
            /**
             * Values that are not ChallengeSheetEvent are dropped silently; the rest are
             * re-emitted unchanged.
             */
            override suspend fun emit(value: BottomSheetEvent) {
                (value as? ChallengeSheetContent.ChallengeSheetEvent)?.let { collector.emit(it) }
            }
        }
    }

}
