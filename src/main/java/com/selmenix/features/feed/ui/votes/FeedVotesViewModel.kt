/*
 * Loads the votes on a post or comment, picked by navigation arguments read from the saved state,
 * and turns them into one UI state for a votes list. The init block fetches the first batch on a
 * background dispatcher and writes the list, the loading flag and the more-pages flag into three
 * state flows. uiState combines those flows, mapping each vote to an icon, an avatar URL, a text
 * resource and a relative time. It emits only its initial value until a non-null list arrives.
 */
package com.selmenix.features.feed.ui.votes

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed5.FeedRepository
import app.feed.votes.FeedVotesNavArgs
import app.feed.votes.refreshVotes
import app.feed.VoteSource
import app.feed.FeedVoteType
import com.selmenix.social.R.drawable
import com.selmenix.squad.R
import squad.ImageUrls
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.feed.FeedVote
import feed.ui.NavArgsFactory
import kotlinx.coroutines.Dispatchers
import app.ui4.formatRelativeTime
import app.feed3.FeedVoteUi
import app.feed3.FeedVotesUi

class FeedVotesViewModel(
    val context: Context,
    internal val apiClient: FeedRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * source decides which repository call loads the votes; sourceId names the post or comment.
     */
    internal val args = NavArgsFactory.fromSavedStateHandle(FeedVotesNavArgs::class.java, savedStateHandle)

    /**
     * Null means nothing loaded yet; VotesFlow drops it, so combine waits for the first successful
     * fetch.
     */
    internal val votes = MutableStateFlow<List<FeedVote>?>(null)
    internal val loading = MutableStateFlow(true)
    internal val hasMore = MutableStateFlow(false)

    /**
     * WhileSubscribed keeps the upstream running 2000 ms after the last subscriber leaves, so a
     * quick resubscription reuses it.
     */
    val uiState = combine(
        VotesFlow(votes), loading, hasMore
    ) { list, isLoading, more ->
        val account = list.size
        FeedVotesUi(
            isLoading = false,
            account = account,
            votes = list.map { vote ->
                FeedVoteUi(
                    voteIcon = when (vote.type) {
                        FeedVoteType.UP -> drawable.feed_arrow_top_active
                        FeedVoteType.DOWN -> drawable.feed_arrow_bottom_active
                    },
                    branodorUrl = ImageUrls.avatarImageUrl(vote.imageUrl),
                    userName = vote.name,
                    textRes = when (vote.type) {
                        FeedVoteType.UP -> R.string.feed_interactions_detail_up
                        FeedVoteType.DOWN -> R.string.feed_interactions_detail_down
                    },
                    timeInterval = h90.h_2(vote.date).formatRelativeTime(context)

                )
            },
            showRefresh = isLoading,
            paginationIsEnable = more
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2_000L),
        initialValue = FeedVotesUi()
    )

    init {
        viewModelScope.launch(Dispatchers.Default) {
            loading.emit(true)
            // The when covers both VoteSource values, each fetching the first batch with a null
            // second argument.
            val result = when (args.source) {
                VoteSource.POST -> apiClient.fetchNotifications(args.sourceId, null)
                VoteSource.COMMENT -> apiClient.fetchItems(args.sourceId, null)
            }
            if (result.isSuccess) {
                val fetchedVotes = result.getOrThrow()
                // A full batch signals more pages: 100 or more votes set hasMore to true, and 99
                // leave it false.
                hasMore.emit(fetchedVotes.count() >= 100)
                votes.emit(fetchedVotes)
            }
            // Runs after both success and failure, so loading is cleared even when the fetch fails
            // and votes stay unchanged.
            loading.emit(false)
        }
    }

    /** Loads the next page of votes after the last one shown. */
    fun onPagination() {
        viewModelScope.launch(Dispatchers.Default) { refreshVotes(this@FeedVotesViewModel) }
    }

    // Forwards only the non-null vote lists of the source.
    private class VotesFlow(
        private val source: MutableStateFlow<List<FeedVote>?>,
    ) : Flow<List<FeedVote>> {
        override suspend fun collect(collector: FlowCollector<List<FeedVote>>) {
            // Each collection subscribes to the source state flow again, routing its values
            // through the null-dropping collector.
            source.collect(NullFilteringCollector(collector))
        }

        private class NullFilteringCollector(
            private val downstream: FlowCollector<List<FeedVote>>,
        ) : FlowCollector<List<FeedVote>?> {
            override suspend fun emit(value: List<FeedVote>?) {
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }
}
