/*
 * Displays the user's friends leaderboard with share and add-friends actions. It uses two view
 * models: an activity-scoped ActivityViewModel that holds the user, action stream and navigation,
 * and a fragment-scoped FriendsViewModel that holds the list and UI events. onCreateView styles
 * the views and then attaches all observers. The user from the activity filters the friends list,
 * and each list emission is pushed into the adapter as PagingData. State events open sheets or
 * screens, and onStart reloads the friends each time the fragment starts.
 */
package com.selmenix.friends

import aa.FeatureSource
import deeplink.ScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ba.LeaderboardFriend
import com.selmenix.common.ActivityViewModel
import resources.ColorIds
import da.FriendsColorRes
import da.FriendsViewModel
import da.LeaderboardAdapter
import ea.AddFriendsSheet
import fa.FragmentFriendsBinding
import dialog.DialogCallback
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import if_.viewModelLazy
import j9.applyButtonStyle
import j9.applyFlatButtonStyle
import j9.applyRoundedStyle
import kotlinx.coroutines.launch
import logging.LogWriter
import n9.ShareSheet
import utils.DimenUtils
import r9.SpacingDecoration
import rb.ProfileSheetFactory

class FriendsFragment : Fragment() {
    // Shared with the hosting activity
    private val activityViewModel: ActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The store owner is the activity, so this instance outlives the fragment. The lazy
        // initializer is unsynchronised and calls requireActivity, so first access must come from
        // one thread while attached; here it happens in onCreateView.
        viewModelLazy(
            null,
            null,
            { ActivityStoreProvider.from(requireActivity(), requireActivity()) },
            ActivityViewModel::class,
            null
        )
    }
    /**
     * The fragment itself owns this store, so the instance lives as long as this fragment's
     * ViewModelStore.
     */
    private val friendsViewModel: FriendsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelLazy(
            null,
            null,
            { ActivityStoreProvider.from(this, this) },
            FriendsViewModel::class,
            null
        )
    }

    /**
     * Placeholder buttons use a 16 corner radius and the regular buttons use 10.
     */
    private fun setupViews(binding: FragmentFriendsBinding) {

        binding.btnShare.applyButtonStyle(
            backgroundColor = ContextCompat.getColorStateList(
                requireContext(), android.R.color.transparent
            ),
            borderColor = ContextCompat.getColorStateList(requireContext(), FriendsColorRes.shareButtonBackground),
            borderWidth = 1f,
            cornerRadius = 10f
        )

        binding.btnSharePlaceholder.applyButtonStyle(
            backgroundColor = ContextCompat.getColorStateList(
                requireContext(), android.R.color.transparent
            ),
            borderColor = ContextCompat.getColorStateList(requireContext(), ColorIds.placeholderButtonBackground),
            borderWidth = 1f, cornerRadius = 16f
        )
        binding.btnAddFriends.applyFlatButtonStyle()
        binding.btnAddFriends.applyRoundedStyle(10f)
        binding.btnAddFriendsPlaceholder.applyRoundedStyle(16f)
        // The adapter must be set here, before observeState, because the friends observer looks it
        // up on the RecyclerView to submit data.
        binding.rvFriends.adapter = LeaderboardAdapter(friendsViewModel)
        // toInt truncates the converted pixels; at density 2.0 these are 20, 10 and 40 px.
        val spacing = DimenUtils.dpToPx(10f, requireContext()).toInt()
        val smallSpacing = DimenUtils.dpToPx(5f, requireContext()).toInt()
        val largeSpacing = DimenUtils.dpToPx(20f, requireContext()).toInt()
        binding.rvFriends.addItemDecoration(
            SpacingDecoration(
                spacing,
                spacing,
                smallSpacing,
                largeSpacing
            )
        )
        binding.rvFriends.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


    }

    private fun showAddFriendsSheet() {
        val addFriendsSheet = AddFriendsSheet()
        addFriendsSheet.show(childFragmentManager, addFriendsSheet.tag)
    }

    private fun showShareSheet() {
        val shareSheet = ShareSheet()
        shareSheet.show(childFragmentManager, shareSheet.tag)
    }

    private fun observeState(binding: FragmentFriendsBinding) {
        // Each new user value re-filters the friends list.
        activityViewModel.user.observe(viewLifecycleOwner) {
            friendsViewModel.setFilter(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is STARTED; it is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityViewModel.actions().collect {
                    // Only the first action of each emitted list is handled, and an empty list is
                    // ignored.
                    it.firstOrNull()?.let { event ->
                        when (event) {
                            ActivityViewModel.Action.Refresh ->  {
                                friendsViewModel.refresh()
                                // The handled Refresh is passed back to the activity view model
                                // through dispatch.
                                activityViewModel.dispatch(event)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
        friendsViewModel.state.observe(viewLifecycleOwner) {
            // A null content carries no event, so nothing happens.
            it.content?.let { state ->
                when (state) {
                    is FriendsViewModel.FriendsUiState.ShowLastWeekHeader -> {
                        binding.lastWeekHeader.visibility =
                            if (state.visible) View.VISIBLE else View.GONE
                    }

                    is FriendsViewModel.FriendsUiState.ShowFriendSheet -> {
                        val friendProfileSheet =
                            ProfileSheetFactory.create(
                                state.user,
                                FeatureSource.FRIENDS
                            )
                        // A refresh request from the profile sheet reloads this list; dismissal is
                        // only logged.
                        friendProfileSheet.dismissListener(object : DialogCallback {
                            override fun onDismiss() {
                                LogWriter.log("on dimiss")
                            }

                            override fun refresh() {
                               friendsViewModel.refresh()
                            }
                        })
                        // The child fragment manager ties the sheet to this fragment.
                        friendProfileSheet.show(
                            childFragmentManager, friendProfileSheet.tag
                        )
                    }

                    is FriendsViewModel.FriendsUiState.ShowProfileStats -> {
                        activityViewModel.openScreen(
                            ScreenType.PROFILE_STATS,
                        )
                    }
                }
            }
        }
        // An empty list hides the RecyclerView and shows the empty view. The header appears only
        // if at least one FriendRow exists. This competes with ShowLastWeekHeader, and whichever
        // observer fires last wins.
        friendsViewModel.friends.observe(viewLifecycleOwner) {
            binding.rvFriends.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            binding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

            binding.lastWeekHeader.visibility =
                if (it.filterIsInstance<LeaderboardFriend.FriendRow>().isNotEmpty()) View.VISIBLE
                else View.GONE

            // submitData suspends, so it runs in the view lifecycle scope and is cancelled when
            // the view is destroyed; PagingData.from wraps the already loaded list.
            viewLifecycleOwner.lifecycleScope.launch {
                val adapter = binding.rvFriends.adapter as? LeaderboardAdapter
                adapter?.submitData(PagingData.from(it))
            }
        }
        // The placeholder buttons and the regular buttons open the same sheets.
        binding.btnSharePlaceholder.setOnClickListener {
            showShareSheet()
        }
        binding.btnAddFriendsPlaceholder.setOnClickListener {
            showAddFriendsSheet()
        }
        binding.btnAddFriends.setOnClickListener {
            showAddFriendsSheet()
        }
        binding.btnShare.setOnClickListener {
            showShareSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = FragmentFriendsBinding.inflate(inflater, container, false)
        setupViews(binding)
        observeState(binding)
        return binding.root

    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment triggers a fresh load.
        friendsViewModel.loadFriends()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
