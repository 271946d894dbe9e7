/*
 * Runs as one reward step: when the launch controller's flag is on, it fetches two gift lists
 * concurrently and merges them. If any gifts exist, it emits a display event and waits for the
 * matching displayed event before resuming the caller's continuation. With the flag off or no
 * gifts, it resumes immediately. A failed fetch counts as an empty list, and only the untyped
 * fetch reports to analytics.
 */
package app.gift

import app.gift.model.GiftLock
import app.launch.LaunchController
import app.logging.Analytics
import app.steps.RewardDisplayedEvent
import app.steps.RewardEvent
import app.steps.RewardEventChannel
import app.steps.StepEvent
import gift.leaderboard.GiftApiClient
import gifts.GiftCollection
import gifts.toRewardType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

class GiftRewardLoader(
    val authManager: LaunchController,
    val giftApiClient: GiftApiClient,
) : RewardEventChannel() {
    override suspend fun handleEvents(
        continuation: Continuation<Unit>,
        events: MutableSharedFlow<RewardEvent>,
    ) {
        coroutineScope {
            // Flag off means resume at once and skip all fetching.
            if (!authManager.betEnabledState.value) {
                continuation.resume(Unit)
                return@coroutineScope
            }

            // Both fetches run in parallel, and awaitAll keeps list order, so "pass" gifts come
            // first: 2 pass plus 3 untyped gives 5 gifts.
            val gifts =
                listOf(
                    async { giftApiClient.fetchGifts("pass").getOrNull() ?: emptyList() },
                    async {
                        giftApiClient
                            .fetchGifts(null)
                            .getOrNull()
                            ?.also { gifts ->
                                if (gifts.isNotEmpty()) {
                                    // Analytics fires only for a successful, non-empty untyped
                                    // fetch.
                                    Analytics.trackEvent(
                                        GiftCollection(gifts.map { it.item.toRewardType() }, "gift"),
                                    )
                                }
                            }
                            ?: emptyList()
                    },
                ).awaitAll().flatten()

            if (gifts.isNotEmpty()) {
                sendEvent(RewardState.DisplayRewardOpening(gifts))
                // Resumes the caller once, when the reward display is reported.
                events.first { it == RewardDisplayedEvent }
                continuation.resume(Unit)
            } else {
                // With nothing to show, resume without waiting for any event.
                continuation.resume(Unit)
            }
        }
    }

    sealed class RewardState : StepEvent {
        data class DisplayRewardOpening(
            val rewards: List<GiftLock>,
        ) : RewardState()
    }
}
