/*
 * Shows a squad's paged leaderboard inside a motion layout root, where the list, an empty view, a
 * last-week header and an influencer header get their visibility from the start and end constraint
 * sets. onCreateView inflates the binding, bindui attaches the adapter and spacing and hides both
 * headers, and subscribeUi wires the observers. The squad held by the activity-scoped view model
 * is passed into this fragment's view model, whose paged friends feed the adapter. The adapter's
 * load states then choose between the list and the empty view. One-shot states from the view model
 * open profile or share bottom sheets, or reveal the last-week header.
 */
package com.selmenix.squad.leaderboard

import adapters.LeaderboardAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadLeaderboardFragmentBinding
import com.selmenix.squad.detail.SquadDetailActivityViewModel
import com.selmenix.squad.share.ShareGoatBottomSheet
import extensions.copy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.LogWriter
import model.HeaderGris
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.PublicProfileBottomSheet
import utils.DimenUtils
import r9.LocaleUtils
import utils.SpacingItemDecoration

class SquadLeaderBoardFragment : Fragment() {

    private val viewModel: SquadLeaderboardViewModel by viewModel()

    /**
     * Shared with the host activity, so this fragment reads the same squad as the rest of that
     * activity.
     */
    private val activityViewModel: SquadDetailActivityViewModel by sharedViewModel()

    private fun bindui(binding: SquadLeaderboardFragmentBinding) {
        val adapter = LeaderboardAdapter(viewModel)
        binding.rvLeaderboard.adapter = adapter
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and a
        // recreated view starts its own collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {

            adapter.loadStateFlow.collect { loadState ->
                LogWriter.tag("SQUAD_DEBUG").log("IN COLLECT")
                // Logging only; this branch does not change the UI.
                if (loadState.append is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    LogWriter.tag("SQUAD_DEBUG").log("LOADING STATE ")
                }
                // Only a finished refresh with no more pages decides emptiness. The append state
                // reports whether more pages remain.
                if (loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    // The adapter's item count sets the list's visibility. For example, 0 items
                    // gives GONE for the list, and changeEmptyViewVisibility then shows the empty
                    // view.
                    val visibility = if ((binding.rvLeaderboard.adapter as? LeaderboardAdapter)?.itemCount ?: 0 > 0) View.VISIBLE else View.GONE
                    LogWriter.tag("SQUAD_DEBUG").log("END STATE $visibility")
                    changeEmptyViewVisibility(binding, visibility)
                }
            }
        }

        // Both headers start hidden. The last-week header comes back only through the
        // showLastWeekHeader state.
        setLastWeekViewVisibility(binding, View.GONE)
        setInfluencerVisibility(binding, View.GONE)
        // 5dp is converted to pixels for the screen density, so at density 3 it is 15px. The same
        // value is used for every side.
        val dividerVertical = DimenUtils.dpToPx(5f, requireContext()).toInt()
        val dividerHorizontal = DimenUtils.dpToPx(5f, requireContext()).toInt()
        binding.rvLeaderboard.addItemDecoration(SpacingItemDecoration(dividerVertical, dividerVertical, dividerHorizontal, dividerVertical))
        binding.rvLeaderboard.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    }

    /**
     * The visibility argument is for the list, and the empty view always gets the opposite. The
     * work is posted to the root so it runs from the root's message queue rather than inline.
     */
    private fun changeEmptyViewVisibility(binding: SquadLeaderboardFragmentBinding, visibility: Int) {
        // Only VISIBLE maps to GONE. GONE or INVISIBLE both map to VISIBLE.
        val oppositeVisibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.root.post {
            binding.emptyView.visibility = oppositeVisibility
            // The motion layout's constraint sets override view visibility, so both sets are updated
            binding.root.getConstraintSet(R.id.start)?.apply {
                setVisibility(binding.rvLeaderboard.id, visibility)
                setVisibility(binding.emptyView.id, oppositeVisibility)
            }
            binding.root.getConstraintSet(R.id.end)?.apply {
                setVisibility(binding.rvLeaderboard.id, visibility)
                setVisibility(binding.emptyView.id, oppositeVisibility)
            }
        }
    }

    /**
     * Applies one visibility to all five influencer views in both constraint sets. It does not set
     * the views' own visibility directly.
     */
    private fun setInfluencerVisibility(binding: SquadLeaderboardFragmentBinding, visibility: Int) {
        binding.root.post {
            binding.root.getConstraintSet(R.id.start)?.apply {
                setVisibility(binding.shadowBackground.id, visibility)
                setVisibility(binding.headerInfluencer.id, visibility)
                setVisibility(binding.tvInfluencerName.id, visibility)
                setVisibility(binding.tvInfluencerSubtitle.id, visibility)
                setVisibility(binding.ivInfluencer.id, visibility)
            }
            binding.root.getConstraintSet(R.id.end)?.apply {
                setVisibility(binding.shadowBackground.id, visibility)
                setVisibility(binding.headerInfluencer.id, visibility)
                setVisibility(binding.tvInfluencerName.id, visibility)
                setVisibility(binding.tvInfluencerSubtitle.id, visibility)
                setVisibility(binding.ivInfluencer.id, visibility)
            }
        }
    }

    private fun setLastWeekViewVisibility(binding: SquadLeaderboardFragmentBinding, visibility: Int) {
        // Set on the view right away as well, so the header changes before the posted
        // constraint-set update runs.
        binding.lastWeekView.isVisible = visibility == View.VISIBLE
        binding.root.post {
            binding.root.getConstraintSet(R.id.start)?.apply {
                setVisibility(binding.lastWeekView.id, visibility)
            }
            binding.root.getConstraintSet(R.id.end)?.apply {
                setVisibility(binding.lastWeekView.id, visibility)
            }
        }

    }

    private fun subscribeUi(binding: SquadLeaderboardFragmentBinding) {
        // Each new squad model updates the selected squad and the empty view's squad id. It also
        // replaces the influencer header's click listener.
        activityViewModel.squadModel.observe(viewLifecycleOwner) { model ->
            viewModel.setSelectedSquad(model)
            binding.emptyView.setSquadId(model.id, requireContext()) {
                Toast.makeText(
                        context,
                        getString(R.string.common_copy),
                        Toast.LENGTH_SHORT
                ).show()
            }
            binding.headerInfluencer.setOnClickListener {
                // Any language code containing "fr" in any case picks the French link. Any other
                // language uses the default link. The squad id is appended before the text is
                // passed to the activity's copy extension.
                val squadInfluencerLink = if (LocaleUtils.getLanguage(requireContext()).contains("fr", ignoreCase = true)) {
                    FR_INFLUENCER_LINK
                } else {
                    DEFAULT_INFLUENCER_LINK
                }
                requireActivity().copy(squadInfluencerLink + model.id)

            }
        }
        viewModel.friends.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch {
                LogWriter.tag("SQUAD_DEBUG").log("SUBMIT DATA")
                (binding.rvLeaderboard.adapter as? LeaderboardAdapter)?.submitData(pagingData)
            }
        }

        viewModel.squadInfluencer.observe(viewLifecycleOwner) { influencer ->
            binding.ivInfluencer.load(influencer.imageUrl)
            binding.tvInfluencerName.text = getString(R.string.inlfuencer_header_title, influencer.name)
            binding.tvInfluencerSubtitle.text = getString(R.string.influencer_header_subtitle)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            // Only a non-null value from get() is dispatched to a bottom sheet or header change.
            val state = it.get()
            if (state != null) {
                when (state) {
                    is SquadLeaderboardViewModel.State.showMemberProfile -> {
                        val bottomSheet = PublicProfileBottomSheet.newInstance(state.id, HeaderGris.SQUAD_LEADERBOARD)
                        bottomSheet.show(childFragmentManager, bottomSheet.tag)
                    }
                    is SquadLeaderboardViewModel.State.showLastWeekHeader -> setLastWeekViewVisibility(binding, View.VISIBLE)
                    is SquadLeaderboardViewModel.State.showInfluencerShareCard -> {
                        val bottomSheet = ShareGoatBottomSheet.newInstance(state.squadId)
                        bottomSheet.show(childFragmentManager, bottomSheet.tag)
                    }
                }
            }
        }
    }

    /**
     * bindui runs before subscribeUi so the adapter already exists when the friends observer casts
     * it. Without it, the safe cast gives null and the page is dropped.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val binding = SquadLeaderboardFragmentBinding.inflate(inflater, container, false)
        bindui(binding)
        subscribeUi(binding)
        return binding.root
    }

    /**
     * The squad id is appended to either link when the influencer header is clicked.
     */
    companion object {
        const val DEFAULT_INFLUENCER_LINK = "https://join.app.example/i_squad/win/"
        const val FR_INFLUENCER_LINK = "https://join.app.example/fr/i_squad/win/"
    }

}
