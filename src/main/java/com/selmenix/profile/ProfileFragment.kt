/*
 * Builds a two-page profile screen, with a general profile page and a private shop page behind
 * tabs, plus a header, two unit counters and a sponsor card. It also turns view-model events into
 * navigation, new activities and dialogs. onCreateView inflates the binding, then setupTabs builds
 * the pager and its tabs, and setupObservers wires LiveData observers, a flow collector and click
 * listeners to the view lifecycle. A user emission with a non-empty avatar URL triggers
 * loadProfile, whose state and sponsor emissions drive handleUiState and setupSponsor.
 * Screen-selection actions from the activity-scoped view model switch tabs and are dispatched back
 * to it.
 */
package com.selmenix.profile

import aa.avatarUrl
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.selmenix.common.ActivityViewModel
import com.selmenix.common.omadaviews.ProfileHeaderView
import com.selmenix.otp.OTPActivity
import com.selmenix.profile.general.GeneralProfilFragment
import com.selmenix.profile.shop.ShopActivity
import ib.ProfileBinding
import io.intercom.android.sdk.Intercom
import j9.applyTextStyle
import j9.safeNavigate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import deeplink.ScreenType
import ba.Sponsor
import fb.ProfileDirections
import fb.ProfileIcons
import fb.ProfileStrings
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import r9.GradientHelper
import r9.ProfilePagerAdapter
import rb.ProfileViewModel
import rb.ProfileViewModel.UiState
import tb.ShopFragments
import dialog.InfoDialogFragment as InfoDialog
import app.tracking.OtpSource as OtpType

class ProfileFragment : Fragment() {


    /**
     * Koin scopes this view model to the fragment, while activityViewModel is shared with the host
     * activity and its other fragments.
     */
    val profileViewModel: ProfileViewModel by viewModel()
    private val activityViewModel: ActivityViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ProfileBinding.inflate(inflater,container,false)
        // Tabs are built before the observers, so the tab indices 0 and 1 that the action
        // collector selects exist by the time it runs.
        setupTabs(binding)
        setupObservers(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from ShopActivity or OTPActivity.
        activityViewModel.onScreenVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupTabs(binding: ProfileBinding) {
        val color = "#40000000".toColorInt()

        GradientHelper.applyGradient(
            binding.tvShop,
            "#3D117D".toColorInt(),
            "#511B9F".toColorInt(),
            color,
            bottomShadowFactor = 0.5f
        )


        // Swiping is off, so pages change only through the tabs or the programmatic selects in the
        // action collector.
        binding.viewPager.isUserInputEnabled = false
        // The sponsor card starts 400 pixels below its resting place and stays there until
        // setupSponsor animates it in.
        binding.cvSponsor.translationY = 400f
        binding.tvShop.applyTextStyle(
            colorRes = ColorStateList.valueOf("#3D117D".toColorInt()),
            bottomShadowFactor = 0.5f,
        )
        binding.secondaryUnit.hideIcon()
        binding.primaryUnit.hideIcon()
        binding.primaryUnit.setImageLogo(ProfileIcons.shopLogo)
        binding.secondaryUnit.setImageLogo(ProfileIcons.profileLogo)
        // List order fixes the page positions: 0 is the general profile and 1 is the private shop.
        // The titles list and the tab indices in setupObservers rely on this order.
        val fragments = listOf(
            GeneralProfilFragment(),
            ShopFragments.create(ShopFragments.Type.PRIVATE)
        )

        val adapter = ProfilePagerAdapter(this)
        adapter.setItems(fragments)
        binding.viewPager.adapter = adapter
        // Clears any existing tabs so that the mediator creates exactly one tab per adapter item.
        binding.tabLayout.removeAllTabs()
        val titles = listOf(
            getString(ProfileStrings.TAB_FIRST),
            getString(ProfileStrings.TAB_SECOND)
        )

        // The mediator calls this lambda once per page position, so titles needs one entry per
        // fragment, or titles[position] throws. The tab layout becomes visible as soon as the
        // first tab is configured.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
            binding.tabLayout.visibility = View.VISIBLE
        }.attach()
    }

    private fun setupObservers(binding: ProfileBinding) {
        // Flag handed back through the saved state: open the shop when it is true.

        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("shouldGoToShop")?.observe(viewLifecycleOwner) { shouldGoToShop ->
            if (shouldGoToShop) {
                // Only a true value opens the shop. If there is no previous back stack entry, the
                // null chain means nothing is observed.
                val intent = ShopActivity.createIntent(requireContext())
                startActivity(intent)
            }
        }

        binding.shopCard.setOnClickListener {
            startActivity(ShopActivity.createIntent(requireContext()))
        }

        activityViewModel.user.observe(viewLifecycleOwner) {
            // Emissions with an empty avatar URL are ignored. Every emission that passes binds the
            // header again and calls loadProfile again.
            if (it.avatarUrl().isNotEmpty()){
                binding.headerView.bindUser(it,  ProfileHeaderView.Visibility.PRIVATE)
                profileViewModel.loadProfile()
            }
        }

        profileViewModel.sponsor.observe(viewLifecycleOwner) {
            // A null wrapper or null content reaches setupSponsor as null, and setupSponsor then
            // does nothing.
            setupSponsor(binding, it?.content)
        }

        profileViewModel.state.observe(viewLifecycleOwner) {
            // States whose content is null are skipped.
            it.content?.let { state ->
                handleUiState(binding, state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityViewModel.actions().collect {
                    // Each emission is a collection of actions, and only ScreenSelected actions
                    // are handled here.
                    for (action in it) {
                        if (action is ActivityViewModel.Action.ScreenSelected) {
                            // Example: PROFILE_DRESSING selects tab 1 (private shop), AVATAR opens
                            // profile edit and then selects tab 0, and any other screen selects
                            // tab 0.
                            when (action.screen) {
                                ScreenType.PROFILE_DRESSING -> {
                                    binding.tabLayout.getTabAt(1)?.select()
                                }

                                ScreenType.AVATAR -> {
                                   onEditProfile()
                                    binding.tabLayout.getTabAt(0)?.select()
                                }

                                else -> {
                                    binding.tabLayout.getTabAt(0)?.select()
                                }
                            }
                            // Each handled ScreenSelected is passed back to dispatch after its tab
                            // switch.
                            activityViewModel.dispatch(action)
                        }
                    }
                }
            }
        }

        binding.headerView.setOnAvatarClickListener {
            onEditProfile()
        }

        binding.supportButton.setOnClickListener {
            navigateToSupport()
        }
        binding.helpButton.setOnClickListener {
            openHelpCenter()
        }
    }

    private fun navigateToSupport() {
        findNavController().safeNavigate(
            ProfileDirections.actionProfileToSupport()
        )
    }

    /**
     * A null sponsor changes nothing, so the card stays at its 400-pixel offset.
     */
    private fun setupSponsor(b: ProfileBinding, sponsor: Sponsor?) {
        sponsor?.let {
            b.cvSponsor.setUpView(it)
            // Once the card is laid out with no layout pending, its size is final and the
            // animation starts now. Otherwise the work waits for the next layout change.
            if (ViewCompat.isLaidOut(b.cvSponsor) && !b.cvSponsor.isLayoutRequested) {
                // View is laid out and laid out is finished
                requireActivity().runOnUiThread {
                    // Slides the card to 0 over 200 ms, then to 10 over 100 ms, so it comes to
                    // rest 10 pixels below its layout position.
                    b.cvSponsor
                        .animate()
                        .translationY(0f)
                        .setDuration(200)
                        .withEndAction {
                            b.cvSponsor.animate() // bounce
                                .translationY(10f)
                                .setDuration(100)
                        }
                }

                // A Direct sponsor reports the click at once. Any other sponsor first slides the
                // card to 300 over 200 ms and reports the click when that slide ends, passing the
                // value the click callback received.
                b.cvSponsor.setOnClick {
                    if (sponsor is Sponsor.Direct) {
                        profileViewModel.onSponsorClicked(it)
                    } else {
                        b.cvSponsor
                            .animate()
                            .translationY(300f)
                            .setDuration(200)
                            .withEndAction {
                                profileViewModel.onSponsorClicked(it)
                            }
                    }
                }
            } else {
                // View has not yet been laid out, or it requested a re-layout
                b.cvSponsor.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the animation and click setup run
                        // only on the first layout change after registration.
                        view.removeOnLayoutChangeListener(this)
                        requireActivity().runOnUiThread {
                            b.cvSponsor.animate()
                                .translationY(0f)
                                .setDuration(200)
                                .withEndAction {
                                    b.cvSponsor.animate()
                                        .translationY(10f)
                                        .setDuration(100)
                                }
                        }

                        // Same click handling as the laid-out branch: Direct reports immediately,
                        // and every other kind slides away first.
                        b.cvSponsor.setOnClick {
                            if (sponsor is Sponsor.Direct) {
                                profileViewModel.onSponsorClicked(it)
                            } else {
                                b.cvSponsor.animate()
                                    .translationY(300f)
                                    .setDuration(200)
                                    .withEndAction {
                                        profileViewModel.onSponsorClicked(it)
                                    }
                            }
                        }
                    }
                })

            }
        }
    }

    /**
     * Maps each UI state to exactly one screen effect.
     */
    private fun handleUiState(b: ProfileBinding, state: UiState) {
        when (state) {
            is UiState.Loaded -> {
                // Example: with primaryValue 120, the primary unit shows 120 and the header rank
                // is set from 120.
                b.primaryUnit.value = state.primaryValue
                b.secondaryUnit.value = state.secondaryValue
                b.primaryUnit.setImageLogo(ProfileIcons.shopLogo)
                b.headerView.setRank(state.primaryValue)

            }
            UiState.OpenRewards -> {
                findNavController().safeNavigate(ProfileDirections.actionProfileToRewards())
            }

            is UiState.OpenOtp -> {
                // An OpenOtp state with null otpData starts nothing.
                state.otpData?.let {
                    startActivity(
                        OTPActivity.createIntent(requireContext(),OtpType.DEFAULT,it)
                    )
                }

            }
            UiState.Refresh -> {
                // Refresh calls dismissShop on the shared view model, while Retry (below) calls
                // refresh on it.
                activityViewModel.dismissShop()
            }
            UiState.Retry -> {
                activityViewModel.refresh()
            }
            is UiState.ShowInfo -> {
                // Each ShowInfo creates a new dialog in the child fragment manager, which ties the
                // dialog to this fragment.
                val dialog = InfoDialog()
                dialog.show(childFragmentManager, dialog.tag)
            }

            is UiState.OpenShop -> {
                startActivity(ShopActivity.createIntent(requireContext()))
            }
        }
    }

    /**
     * Reached both from the avatar click and from the AVATAR screen action.
     */
    private fun onEditProfile() {
        navigateToProfileEdit()
    }

    private fun navigateToProfileEdit() {
        findNavController().safeNavigate(ProfileDirections.actionProfileToProfileEdit())
    }

    private fun openHelpCenter(){
        // Opens the Intercom SDK's help center screen.
        Intercom.client().displayHelpCenter()

    }
}
