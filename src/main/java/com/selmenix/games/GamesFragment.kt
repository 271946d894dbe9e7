/*
 * Shows a three-page ViewPager2 with tabs for yesterday, today and tomorrow, under a header with a
 * counter and a coin balance. onCreateView inflates the binding, builds the default pages and
 * tabs, then wires the observers. Header state updates the counters, activity-level actions
 * trigger refreshes, and view-model actions open dialogs, navigate, play feedback or rebuild the
 * pages. A RefreshAndReload action sets refreshPending so that the next onResume calls reload
 * before unpausing the view model. onPause and onResume toggle the view model's paused flag, so it
 * follows the fragment's foreground state.
 */
package com.selmenix.games

import aa.DayType
import android.media.MediaPlayer
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selmenix.common.ActivityViewModel
import com.selmenix.profile.shop.ShopActivity
import g9.InfoDialog
import ha.GamesLogo
import ha.GamesViewModel
import ha.R
import j9.ActivityNavigator
import ka.SelmeNixArgs
import ka.SelmeNixDialog
import ka.DailyPages
import ka.PlaceholderPage
import ka.UpcomingPage
import kotlinx.coroutines.launch
import ma.GamesBinding
import analytics.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import r9.Event
import r9.GamesPagerAdapter

class GamesFragment : Fragment() {

    /**
     * Koin scopes this instance to the fragment, while activityViewModel comes from the host
     * activity and is shared with it.
     */
    private val gamesViewModel: GamesViewModel by viewModel()
    private val activityViewModel: ActivityViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView. onResume reads it, which works because the view is always created
     * before the fragment resumes.
     */
    private lateinit var localBinding: GamesBinding

    // Set when the activity asks for a reload that has to run on the next resume
    private var refreshPending: Boolean = false

    /**
     * Default layout: three daily pages, with tabs that open on today (index 1, because
     * hasExplanation is false).
     */
    private fun initViews(binding: GamesBinding) {
        binding.coinsView.setImageLogo(GamesLogo.COINS)
        val pages = listOf(
            DailyPages.newInstance(DayType.YESTERDAY),
            DailyPages.newInstance(DayType.TODAY),
            DailyPages.newInstance(DayType.TOMORROW)
        )
        val adapter = GamesPagerAdapter(this)
        binding.viewPager.adapter = adapter
        // A limit of 3 on each side keeps every page of a three-page adapter alive, so swiping
        // does not recreate them.
        binding.viewPager.offscreenPageLimit = 3
        adapter.setItems(pages)
        setupTabs(binding, hasExplanation = false)
    }

    private fun setupTabs(binding: GamesBinding, hasExplanation: Boolean) {
        // Titles are resolved once and indexed by pager position, so the adapter must hold at most
        // three pages or the mediator will index past the list.
        val tabsTitles = listOf(R.string.yesterday, R.string.today, R.string.tomorrow).map(::getString)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabsTitles[position]
            binding.tabLayout.visibility = View.VISIBLE
        }.attach()

        // With an explanation the pager opens on index 2, otherwise on index 1; false jumps there
        // without a scroll animation.
        binding.viewPager.setCurrentItem(if (hasExplanation) 2 else 1, false)
    }

    /**
     * Rebuilds the pager from a GamesViewModel SetupPages action. With hasExplanation true the
     * pages are yesterday, today and a placeholder; with false they are yesterday, a placeholder
     * and the upcoming page. Combined with setupTabs, the pager opens on index 2 in the first case
     * and index 1 in the second, which is the placeholder either way.
     */
    private fun setupPager(
        binding: GamesBinding,
        hasExplanation: Boolean
    ) {
        val pages = listOf(
            DailyPages.newInstance(DayType.YESTERDAY),
            if (hasExplanation) DailyPages.newInstance(DayType.TODAY) else PlaceholderPage(),
            if (hasExplanation) PlaceholderPage() else UpcomingPage()
        )

        val adapter = GamesPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 3
        adapter.setItems(pages)

        // Makes the tab strip visible on the first scroll if it is still hidden. The mediator also
        // shows it when it binds a tab.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (binding.tabLayout.visibility != View.VISIBLE) {
                    binding.tabLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The dismiss listener passes the same coins, isAfterCurrentDate and hasExplanation back to
     * the view model and then asks the activity to refresh the coin count. The analytics event
     * logs a null day label as an empty string.
     */
    private fun showSelmeNixDialog(coins: Int, dayNameLabel: String?, isAfterCurrentDate: Boolean, nbAutomaticWin: Int, hasExplanation: Boolean) {
        SelmeNixDialog.newInstance(
            SelmeNixArgs(coins, dayNameLabel, isAfterCurrentDate, nbAutomaticWin, hasExplanation)
        ).apply {
            show(this@GamesFragment.childFragmentManager, tag)
            setOnDismissListener(object : SelmeNixDialog.OnDismissListener {
                override fun onDismiss() {
                    gamesViewModel.onSelmeNixDismissed(coins, isAfterCurrentDate, hasExplanation)
                    activityViewModel.refreshCoins()
                }
            })
        }

        AppLogger.logEvent("show daily coins", mapOf(
            "nb coins" to coins,
            "day formatted" to (dayNameLabel ?: ""),
            "is tomorrow" to isAfterCurrentDate,
            "has explanation" to hasExplanation,
        ))
    }

    private fun observeState(binding: GamesBinding) {
        gamesViewModel.headerState.observe(viewLifecycleOwner) { state ->
            updateHeader(binding, state)
        }

        // Launched in the view's lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time
            // it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission carries a collection of actions, and they are handled in order.
                activityViewModel.actions().collect { events ->
                    for (event in events) {
                        when (event) {
                            // Besides refreshing now, this marks a reload for the next onResume.
                            // Refresh alone skips that reload, and every other action is ignored
                            // here.
                            ActivityViewModel.Action.RefreshAndReload -> {
                                activityViewModel.dispatch(event)
                                refreshPending = true
                                gamesViewModel.refresh()
                            }
                            ActivityViewModel.Action.Refresh -> {
                                activityViewModel.dispatch(event)
                                gamesViewModel.refresh()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

        // Only content returned by getContentIfNotHandled is acted on; a null result does nothing.
        gamesViewModel.actions.observe(viewLifecycleOwner) { event: Event<GamesViewModel.Action> ->
            when (val localEvent: GamesViewModel.Action? = event.getContentIfNotHandled()) {
                is GamesViewModel.Action.ShowSelmeNix -> {
                    showSelmeNixDialog(
                        localEvent.coins,
                        localEvent.dayNameLabel,
                        localEvent.isAfterCurrentDate,
                        localEvent.nbAutomaticWin,
                        localEvent.hasExplanation
                    )
                }
                GamesViewModel.Action.ActivityRequest -> activityViewModel.handleGamesRequest()
                is GamesViewModel.Action.RefreshCoins -> activityViewModel.refreshCoins()
                is GamesViewModel.Action.Navigate -> activity?.let { fragmentActivity -> ActivityNavigator.navigate(fragmentActivity, localEvent.destination) }
                is GamesViewModel.Action.SetupPages -> {
                    setupPager(binding, localEvent.hasExplanation)
                    setupTabs(binding, localEvent.hasExplanation)
                }
                is GamesViewModel.Action.ShowMessage -> activityViewModel.showMessage(getString(localEvent.message))
                // Closing the dialog reports back through onRegularTimeOnlyClosed.
                GamesViewModel.Action.ShowRegularTimeOnly -> {
                    InfoDialog(
                        getString(R.string.regular_time_only_title),
                        getString(R.string.regular_time_only),
                        getString(R.string.ok),
                        { gamesViewModel.onRegularTimeOnlyClosed() }
                    ).also { dialog ->
                        dialog.show(childFragmentManager, dialog.tag)
                    }
                }
                GamesViewModel.Action.PlayFeedback -> playFeedback()
                null -> Unit
            }
        }

        // Tapping the coin balance opens the shop screen.
        binding.coinsView.setOnClickListener {
            startActivity(ShopActivity.createIntent(requireContext()))
        }
    }

    /**
     * Each call creates its own player and releases it when playback completes. Haptic feedback is
     * skipped when the fragment has no view.
     */
    private fun playFeedback() {
        val mediaPlayer = MediaPlayer.create(requireContext(), R.raw.feedback_sound)
        mediaPlayer.setOnCompletionListener { player -> player.release() }
        mediaPlayer.start()
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * The counter and coin values are assigned only when they differ, so repeated identical states
     * do not re-set them. The counter logo and refresh run on every state.
     */
    private fun updateHeader(binding: GamesBinding, state: GamesViewModel.HeaderState) {
        if (binding.counterView.value != state.counter) {
            binding.counterView.value = state.counter
        }
        if (binding.coinsView.value != state.coins) {
            binding.coinsView.value = state.coins
        }
        binding.counterView.setImageLogo(GamesLogo.COUNTER)
        binding.counterView.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        localBinding = GamesBinding.inflate(inflater, container, false)

        initViews(localBinding)
        observeState(localBinding)
        return localBinding.root
    }

    /**
     * Tells the view model the fragment has left the foreground; onResume reverses this.
     */
    override fun onPause() {
        super.onPause()

        gamesViewModel.setPaused(true)
    }

    /**
     * Re-selects the tab that matches the pager's current page.
     */
    override fun onResume() {
        super.onResume()

        // Reselect the tab of the current page
        localBinding.viewPager.currentItem.let {
            val activeTabFix = localBinding.tabLayout.getTabAt(localBinding.viewPager.currentItem)
            activeTabFix?.select()
        }

        // The flag is cleared before reload, so one RefreshAndReload leads to at most one reload.
        // The reload runs while the view model is still paused, and setPaused(false) follows it.
        if (refreshPending) {
            refreshPending = false
            gamesViewModel.reload()
        }

        gamesViewModel.setPaused(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
