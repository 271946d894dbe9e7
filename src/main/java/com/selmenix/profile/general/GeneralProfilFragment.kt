/*
 * Profile screen fragment that shows stats, a header, progress, a weekly reward card and a
 * horizontal row of shareable cards. onCreateView inflates the binding and passes it first to
 * bindUi, which sets up the list and its margins, then to bindObservers, which registers click
 * handlers and LiveData observers tied to the view lifecycle. The activity-scoped view model
 * supplies the user and screen navigation. The fragment-scoped ProfileViewModel supplies the
 * cards, the reward message and the state events that drive the progress view, the reward card and
 * the share sheet.
 */
package com.selmenix.profile.general

import deeplink.ScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.common.ActivityViewModel
import com.selmenix.profile.customviews.WeeklyRewardView
import com.selmenix.profile.share.ShareStatBottomSheet
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import ib.GeneralProfilFragmentBinding
import j9.cardMargin
import j9.setHorizontalMargins
import jb.ProfileViewModel
import kb.ShareCardsAdapter
import dialog.InfoDialogFragment as InfoDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import p9.RewardModel
import app.graphql2.UserCard
import p9.RewardState
import utils.DimenUtils
import r9.Event
import r9.SpacingDecoration

class GeneralProfilFragment: Fragment() {

    /**
     * Obtained through Koin's sharedViewModel, so this is the hosting activity's instance, not one
     * owned by the fragment.
     */
    private val activityViewModel: ActivityViewModel by sharedViewModel()
    private val profileViewModel: ProfileViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = GeneralProfilFragmentBinding.inflate(layoutInflater, container, false)
        bindUi(binding)
        bindObservers(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindUi(binding: GeneralProfilFragmentBinding) {
        // One span with horizontal orientation gives a single scrolling row.
        val layoutManager = object : GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false) {
            // Each card takes about half of the list width, with a fixed aspect ratio
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // Example: a list 1000 px wide gives cards 520 px wide and 644 px tall. The params
                // are rewritten on every check and always accepted.
                val cardSize = (width * 0.52f).toInt()
                lp?.width = cardSize
                lp?.height = (cardSize * 1.24).toInt()

                return true
            }
        }

        // Only the third spacing argument is set, to 8 dp converted to pixels for the current
        // density.
        val itemDecoration = SpacingDecoration(
            0, 0, DimenUtils.dpToPx(8f, requireContext()).toInt(), 0
        )

        binding.rvShareCards.addItemDecoration(itemDecoration)
        binding.rvShareCards.layoutManager = layoutManager

        binding.rvShareCards.adapter = ShareCardsAdapter(profileViewModel)

        // Runs once for each freshly inflated view, so the arrow is appended to the layout's text
        // only once.
        binding.tvSeeAll.text = binding.tvSeeAll.text.toString() + " >"

        // When the stats view has no card, no margins or padding are applied.
        binding.profileStats.materialCardView?.let { card ->
            with(card.cardMargin()) {
                binding.tvSeeAll.setHorizontalMargins(0, this)
                binding.tvShareAllCardsTitle.setHorizontalMargins(this, 0)
                binding.rvShareCards.setPadding(this, 0, this, 0)
            }
        }

    }

    private fun bindObservers(binding: GeneralProfilFragmentBinding) {
        binding.profileHeader.setOnClickListener {
            val sharingBottomSheet = ShareStatBottomSheet()
            sharingBottomSheet.show(childFragmentManager, sharingBottomSheet.tag)
        }

        // Each message changes only the reward card's title. A later state that sets its own title
        // overrides it.
        profileViewModel.rewardMessage
            .observe(viewLifecycleOwner) { message ->
            binding.weeklyRewardView.setMessage(message)
        }

        activityViewModel.user.observe(
            viewLifecycleOwner,
            { user ->
                binding.profileStats.setUpView(user)
                binding.profileHeader.bindUser(user, shareButton = true)
                // Each user emission rebinds the stats and header and calls refresh on the profile
                // view model again.
                profileViewModel.refresh()
            }
        )

        binding.progressView.setOnClickListener { openInfoDialog() }

        profileViewModel.cards
            .observe(viewLifecycleOwner) { cards ->
            submitCards(binding, cards)
        }

        binding.weeklyRewardView.setOnClickListener {  onRewardClick(it) }

        binding.tvSeeAll.setOnClickListener { onShareAllClick(it) }

        profileViewModel.state.observe(viewLifecycleOwner) { handleState(binding, it) }
    }

    private fun openInfoDialog() {
        val infoDialog = InfoDialog()
        infoDialog.show(childFragmentManager, infoDialog.tag)
    }

    private fun submitCards(binding: GeneralProfilFragmentBinding, cards: List<UserCard>?) {
        // If the adapter is missing or of another type, the cards are dropped without notice.
        val adapter = binding.rvShareCards.adapter as? ShareCardsAdapter
        adapter?.submitList(cards)
    }

    private fun onRewardClick(view: View) {
        val rewardView = view as? WeeklyRewardView
        // A reward view that was never given a state has type null and takes the else branch,
        // which opens the reward activity.
        if (rewardView?.type == RewardState.BET_NOT_PLACED) {
            activityViewModel.openScreen(ScreenType.GAMES)
        } else {
            startActivity(WeeklyRewardActivity.createIntent(requireContext()))
        }
    }

    private fun onShareAllClick(view: View) {
        val sharingBottomSheet = ShareStatBottomSheet()
        sharingBottomSheet.show(childFragmentManager, sharingBottomSheet.tag)
    }

    private fun handleState(binding: GeneralProfilFragmentBinding,
                            event: Event<ProfileViewModel.State>) {
        // An event with null content is ignored.
        val state = event.content ?: return
        when (state) {
            is ProfileViewModel.State.Loaded -> {
                state.progress?.let { binding.progressView.setUpProgressView(it) }
                bindWeeklyReward(binding, state.reward)
                if (state.shouldShowReward) activityViewModel.showWeeklyReward()
            }
            is ProfileViewModel.State.Share -> {
                val sharingBottomSheet = ShareStatBottomSheet.newInstance(state.data)
                sharingBottomSheet.show(childFragmentManager, sharingBottomSheet.tag)
            }
        }
    }

    fun bindWeeklyReward(binding: GeneralProfilFragmentBinding, model: RewardModel) {
        // Hides the whole reward view for EMPTY, in addition to setRewardState hiding its root.
        // Any other state shows it. A null amount is passed as 0.
        binding.weeklyRewardView.visibility = if (model.rewardState != RewardState.EMPTY) View.VISIBLE else View.GONE
        binding.weeklyRewardView.setRewardState(model.rewardState, model.amount ?: 0)
    }

}
