/*
 * Shows a leaderboard as a tab strip linked to a view pager, with one page and one tab per ranking
 * header. onCreateView inflates the binding, runs setupBinding and then registers the observers.
 * Each header list from the fragment's own LeaderboardViewModel rebuilds the adapter and tabs, and
 * each user change on the activity-scoped ActivityViewModel is logged and reruns setupBinding.
 * While the view is started, a Refresh action from the activity view model triggers a leaderboard
 * refresh.
 */
package com.selmenix.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selmenix.common.ActivityViewModel
import kotlinx.coroutines.launch
import logging.LogWriter
import oa.LeaderboardViewModel
import oa.RankingItem
import oa.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import qa.FragmentLeaderboardBinding
import r9.RankingPagerAdapter
import app.competition.models.UserModel as User

class LeaderboardMainFragment : Fragment() {
    /**
     * sharedViewModel scopes this instance to the host activity, while viewModel below gives this
     * fragment its own instance.
     */
    private val activityViewModel: ActivityViewModel by sharedViewModel()

    private val leaderboardViewModel: LeaderboardViewModel by viewModel()

    /**
     * Kept so the next header list can detach the previous mediator before a new one is attached
     * to the same tabs and pager.
     */
    private var rankingMediator: TabLayoutMediator? = null

    private fun bindRankings(
        binding: FragmentLeaderboardBinding,
        rankingHeaders: List<LeaderboardViewModel.RankingHeader>
    ) {
        // The old mediator must be detached and its tabs removed before the adapter is swapped. A
        // new mediator is then attached to the same tabs and pager.
        rankingMediator?.detach()
        binding.tabs.removeAllTabs()
        // Items map one-to-one from the headers, so headers A, B and C give three pages, and the
        // tab at position 1 is titled with B.
        val rankingItems = rankingHeaders.map {
            RankingItem.create(it.key, it.label)
        }.toMutableList()
        val adapter = RankingPagerAdapter(this)
        adapter.setItems(rankingItems)
        binding.pager.adapter = adapter
        rankingMediator = TabLayoutMediator(
            binding.tabs,
            binding.pager
        ) { tab, position ->
            configureTab(rankingHeaders, tab, position)
        }.apply { attach() }
    }

    private fun configureTab(
        rankingHeaders: List<LeaderboardViewModel.RankingHeader>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.contentDescription = getString(R.string.ranking_title)
        // Position ranges over the adapter's item count, which equals rankingHeaders.size, so the
        // index stays in range.
        tab.text = rankingHeaders[position].title
    }

    private fun observeViewModels(binding: FragmentLeaderboardBinding) {
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so the captured
        // binding is not used afterwards.
        activityViewModel.user.observe(viewLifecycleOwner) { user ->
            logAndRefresh(binding, user)
        }
        leaderboardViewModel.rankingHeaders.observe(viewLifecycleOwner) { rankingHeaders ->
            onRankingHeaders(binding, rankingHeaders)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts from scratch when the view is
            // started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the first pending event is looked at; it is acknowledged once handled here.
                activityViewModel.actions().collect { events ->
                    events.firstOrNull()?.let { event ->
                        val handled = when (event) {
                            ActivityViewModel.Action.Refresh -> {
                                leaderboardViewModel.refresh()
                                true
                            }
                            else -> false
                        }
                        // Any event other than Refresh is not dispatched and stays pending.
                        if (handled) {
                            activityViewModel.dispatch(event)
                        }
                    }
                }
            }
        }
    }

    private fun logAndRefresh(binding: FragmentLeaderboardBinding, user: User?) {
        LogWriter.write("hey $user")
        setupBinding(binding)
    }

    private fun onRankingHeaders(
        binding: FragmentLeaderboardBinding,
        rankingHeaders: List<LeaderboardViewModel.RankingHeader>
    ) {
        bindRankings(binding, rankingHeaders)
    }

    /**
     * setupBinding runs before observeViewModels, so the binding is set up before the first
     * LiveData value arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLeaderboardBinding
        .inflate(inflater, container, false)
        .apply(::setupBinding)
        .apply(::observeViewModels)
        .root

    private fun setupBinding(binding: FragmentLeaderboardBinding) {
    }

}
