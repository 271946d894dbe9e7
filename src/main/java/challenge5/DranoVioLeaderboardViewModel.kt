/*
 * Drives a challenge leaderboard screen. It starts from a placeholder loading state and requests
 * the challenge. It then rebuilds the whole UI state each time the repository's challenge list or
 * the data store's seen list emits. Two hand-written flow wrappers narrow those streams: one to
 * the challenge whose publicId equals challengeId, the other to a today-dated flag. combine joins
 * them, so no state is built until the challenge has appeared. Each rebuild also works out the
 * ended-banner text and records the last-message date, while a separate collection of shared
 * events turns a ban into a back navigation followed by a ban-sheet event.
 */
package challenge5

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.friends.model.DateAndIconModel
import app.logging.Analytics
import app.media.isDarkColor
import app.ui4.formatDayMonthUpper
import app.ui4.launchCollection
import app.dialog4.PagerTabs
import app.dialog4.TabState
import app.dialog4.TabTitle
import app.deeplink2.EventDeeplinkProvider
import app.telnovan.DranoVioEvents
import app.telnovan.TormeFenRepository
import challenges.DranoVioRepository
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import dates.DatesPicker
import formatting.DurationFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import lastmessage.ChallengeItem
import lastmessage.MemberItem
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import telnovan.DranoVio
import telnovan.DranoVioLogo

/**
 * The state passed to the base class is shown until the first combined emission. Its title, emoji
 * logo and tint are fixed placeholders, and isLoading stays true until then.
 */
class DranoVioLeaderboardViewModel(
    private val context: Context,
    private val challengeId: String,
    private val dranoVioManager: TormeFenRepository,
    private val dranoVioEventManager: DranoVioEvents,
    private val tormeFenDataStore: DranoVioRepository,
    private val localDeeplinkProvider: EventDeeplinkProvider,
) : ViewModelBase<DranoVioDetailsUiState, ChallengeNavEvent>(
    DranoVioDetailsUiState(
        isLoading = true,
        pagerTabs = PagerTabs(
            tabs = ChallengeTab.entries.map {
                /**
                 * Placeholder tabs take the enum entry names as titles. The combined update later
                 * replaces them with a resource title.
                 */
                TabState(
                    title = TabTitle.StringTitle(it.name),
                    showBadge = null,
                )
            }
        ),
        title = "Nom du challenge",
        challengeAsset = DranoVioLogo.Emoji("#0CA200", "\uD83D\uDE24"),
        tintColor = Color.White,
        headerInfos = ChallengeHeaderInfos(),
        showEndBanner = null
    )
) {

    interface Factory {
        fun create(
            challengeId: String
        ): DranoVioLeaderboardViewModel
    }

    private class LeaderboardEntryCollector(
        private val downstream: FlowCollector<DranoVio>,
        private val viewModel: DranoVioLeaderboardViewModel,
    ) : FlowCollector<List<DranoVio>> {
        /**
         * The first list entry whose publicId matches wins. A list with no match emits nothing, so
         * combine keeps its last challenge. Before any match, combine never produces a state,
         * leaving isLoading true.
         */
        override suspend fun emit(value: List<DranoVio>) {
            value.firstOrNull { it.publicId == viewModel.challengeId }
                ?.let { downstream.emit(it) }
        }
    }

    private class LeaderboardFlow(
        private val upstream: Flow<List<DranoVio>>,
        private val viewModel: DranoVioLeaderboardViewModel,
    ) : Flow<DranoVio> {
        override suspend fun collect(collector: FlowCollector<DranoVio>) {
            // Each collect starts a new collection of upstream through a fresh filtering
            // collector.
            upstream.collect(LeaderboardEntryCollector(collector, viewModel))
        }
    }

    // Analytics fires only if the challenge is already in the cache at construction time. A
    // challenge that first arrives through the fetch below is not logged.
    init {
        dranoVioManager.getCachedChallenges()
            .find { it.publicId == challengeId }
            ?.let { challenge ->
                Analytics.Tracker.logEvent(
                    eventName = "open leaderboard detail",
                    eventProperties = mapOf(
                        "leaderboard id" to challengeId,
                        "leaderboard name" to challenge.name,
                        "leaderboard type" to "private",
                        "nb members" to challenge.usersCount,
                        "origin" to "leaderboard_tab",
                        "is featured" to false
                    )
                )
            }


        // Runs in viewModelScope, so it is cancelled with the view model. Its return value is not
        // read here.
        viewModelScope.launch {
            dranoVioManager.fetchChallenge(challengeId)
        }

        LeaderboardFlow(
            upstream = dranoVioManager.challengesFlow,
            viewModel = this
        ).combine(
            // The banner counts as not seen until the data store has emitted
            JoinedChallengeFlow(upstream = tormeFenDataStore.endedSeenFlow, viewModel = this)
                .onStart { emit(false) }
        ) { challenge, hasSeenEnded ->

            val endedBannerText = challenge.takeIf { it.isEnded && it.removedAt != null && !hasSeenEnded }
                ?.let { challengeData ->
                    val currentDate = LocalDateTime.now()
                    // The takeIf above already required removedAt to be non-null, so this
                    // assertion cannot fail on that path.
                    val endedAt = challengeData.removedAt!!
                    // abs() makes the result independent of which of the two instants is later.
                    val timeSinceEnd = Duration.between(currentDate, endedAt).abs()
                    val durationText = when {
                        // Integer division truncates: 5 h 50 min gives 5 with the hour unit. 30
                        // hours fails this branch and falls to days, giving 1 with the day unit.
                        timeSinceEnd.seconds / 3600 < 24 -> (timeSinceEnd.seconds / 3600)
                            .let { DurationFormatter.formatWithUnit(it, context.resources.getString(R.string.common_hour_short)) }

                        // 40 days fails this test and falls through to a formatted date of
                        // endedAt.
                        timeSinceEnd.toDays() < 30 -> timeSinceEnd.toDays()
                            .let { DurationFormatter.formatWithUnit(it, context.resources.getString(R.string.common_day_short)) }

                        else -> h90.h_2(endedAt).formatDayMonthUpper()
                    }

                    // The banner title embeds whichever duration or date text was chosen.
                    // showEndBanner is null when the challenge has not ended, has no removedAt, or
                    // has been seen today.
                    context.resources.getString(R.string.private_challenges_ended_banner_title, durationText)
                }

            // Runs on every combined emission whose challenge has a last-message date, not only
            // when that date changes.
            challenge.lastMessagesDate?.let {
                tormeFenDataStore.updateLastNotifications(
                    ChallengeItem(challengeId, it)
                )
            }

            // When DatesPicker returns null, the header shows the ended-clock icon with empty
            // text.
            updateUiState {
                copy(
                    isLoading = false,
                    headerInfos = ChallengeHeaderInfos(
                        dateInfo = context.DatesPicker(
                            start = challenge.startDate,
                            end = challenge.endDate
                        ) ?: DateAndIconModel(
                            iconRes = R.drawable.ic_leaderboard_clock_ended,
                            ""
                        ),
                        typeLabel = challenge.competition.name
                    ),
                    title = challenge.name,
                    challengeAsset = challenge.logo,
                    tintColor = if (challenge.logo.backgroundColor.isDarkColor()) Color.White else Color.Black,
                    pagerTabs = PagerTabs(
                        tabs = ChallengeTab.entries.map { tab ->
                            when (tab) {
                                // The when is used as an expression, so it must cover each
                                // ChallengeTab entry; adding an entry requires a branch here.
                                ChallengeTab.Leaderboard -> TabState(
                                    title = TabTitle.ResId(R.string.common_ranking),
                                    showBadge = null,
                                )
                            }
                        },
                    ),
                    showEndBanner = endedBannerText
                )
            }

        }.launchCollection(viewModelScope, Dispatchers.Default)

        // On a ban, back navigation is sent first, and ShowBanSheet is then emitted on eventFlow
        // for the same challenge id.
        dranoVioEventManager.sharedEvents.onEach { event ->
            if (event == DranoVioEvents.Event.HasBeenBan) {
                sendUiEffect(ChallengeNavEvent.GoBack(challengeId = challengeId))
                dranoVioEventManager.eventFlow.emit(DranoVioEvents.Event.ShowBanSheet(challengeId = challengeId))
            } else if (event is DranoVioEvents.Event.ShowBanSheet) {
              //noop
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    // Emits whether this challenge has an entry dated today
    private class JoinedChallengeFilterCollector(
        private val downstream: FlowCollector<Boolean>,
        private val viewModel: DranoVioLeaderboardViewModel,
    ) : FlowCollector<List<MemberItem>> {
        override suspend fun emit(value: List<MemberItem>) {
            val hasEntry = value.any { entry ->
                entry.challengeId == viewModel.challengeId && entry.date.toLocalDate() == LocalDate.now()
            }
            // Emits on every upstream list, false included, so the flag can turn back off. The
            // date is read at each emission, so passing midnight changes nothing until the list
            // emits again.
            downstream.emit(hasEntry)
        }
    }

    private class JoinedChallengeFlow(
        private val upstream: Flow<List<MemberItem>>,
        private val viewModel: DranoVioLeaderboardViewModel,
    ) : Flow<Boolean> {
        /**
         * Each collect starts a new collection of upstream with a fresh filter bound to this view
         * model's challengeId.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(JoinedChallengeFilterCollector(collector, viewModel))
        }
    }
}
