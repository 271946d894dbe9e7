/*
 * Shows a squad's settings screen by inflating a view binding, attaching an avatar grid adapter,
 * and then wiring the view model's one-shot effects and its state to the views. The squad id is
 * read from the navigation arguments and passed to the view model. Each button either navigates
 * with that id or asks the view model to leave. A showLeaveSquadDialog effect opens a confirmation
 * whose OK calls confirmLeaveSquad, and LeaveSquadSuccess finishes the host activity. Flags in
 * each state emission decide which owner, stats and notification views are visible.
 */
package com.selmenix.squad.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog2.SelmenixDialogFragment
import app.graphics.paint.Color2
import app.graphics.paint.StatusBar
import app.squad.avatars.SquadAvatarsAdapter
import app.ui.systembar.rememberSystemBarController
import app.ui4.NavigationHelper
import app.ui4.applyInsetsPadding
import app.viewmodel.flow.collectUiEffect
import coil.load
import com.selmenix.common.extensions.setUpReversedGrid
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadSettingsFragBinding
import dagger.hilt.android.AndroidEntryPoint
import squad.toUiModel

@AndroidEntryPoint
class SquadSettingsFragment : Hilt_SquadSettingsFragment() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives recreation of
     * its view.
     */
    internal val viewModel: SquadSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the fragment adds the returned root to its
        // container itself.
        val binding = SquadSettingsFragBinding.inflate(layoutInflater, container, false)
        // bindUi must run before subscribeUi, because the state observer casts rvSquadTeam.adapter
        // to SquadAvatarsAdapter and skips member updates if no adapter is set.
        bindUi(binding)
        subscribeUi(binding)
        return binding.root
    }

    private fun bindUi(binding: SquadSettingsFragBinding) {
        with(binding) {
            root.applyInsetsPadding()
            rvSquadTeam.adapter = SquadAvatarsAdapter(null)
        }
    }

    private fun subscribeUi(binding: SquadSettingsFragBinding) {
        // With no arguments the method returns before any effect collection, state observation or
        // click listener is set up.
        val arguments = this.arguments ?: return
        val squadId = SquadSettingsFragmentArgs.fromBundle(arguments).squadId
        with(binding) {
            viewModel.collectUiEffect(viewLifecycleOwner) { effect ->
                when (effect) {
                    // Success closes the whole host activity rather than popping this destination.
                    SquadSettingsUiEffect.LeaveSquadSuccess -> activity?.finish()

                    is SquadSettingsUiEffect.showLeaveSquadDialog -> {
                        // Confirming passes the squad id carried by the effect, not the id read
                        // from the arguments.
                        SelmenixDialogFragment(
                            message = getString(R.string.squad_setting_leave_title),
                            okText = getString(R.string.common_ok),
                            onOkClick = { viewModel.confirmLeaveSquad(effect.squadId) },
                            cancelText = getString(R.string.common_cancel),
                        ).apply { show(this@SquadSettingsFragment.childFragmentManager, tag) }
                    }
                }
            }
            viewModel.setSquadId(squadId)
            viewModel.state.observe(viewLifecycleOwner) { state ->
                if (state.showPublicSquadStats) {
                    // Compose content is set only while showPublicSquadStats is true, and the
                    // composable receives squadId directly.
                    composeView.setContent {
                        val systemUiController = rememberSystemBarController()
                        // SideEffect runs after every successful composition, so the default
                        // status bar colour is reapplied each time.
                        SideEffect { systemUiController.setStatusBarColorDefault(Color2.StatusBar, true) }
                        PublicSquadProfileStatsView(
                            modifier = Modifier.fillMaxWidth(),
                            squadId = squadId
                        )
                    }
                }
                // Each emission maps the squad to a UI model whose name, badge URL and members
                // fill the header and the avatar grid.
                with(state.squad.toUiModel()) {
                    tvSquadName.text = name
                    rvSquadTeam.setUpReversedGrid()
                    ivSquadBadge.load(squadBadgeUrl)
                    (rvSquadTeam.adapter as? SquadAvatarsAdapter)?.submitList(members)
                    // Clicking only requests leaving; the confirmation dialog arrives later as an
                    // effect.
                    btnLeave.setOnClickListener { viewModel.leaveSquad(squadId) }
                    // A single flag controls every owner-only view: the name and badge rows, their
                    // arrows and separators, and both edit buttons.
                    val ownerView = state.showOwnersViews
                    tvSquadName.isVisible = ownerView
                    ivAvatarArrow.isVisible = ownerView
                    ivSquadBadge.isVisible = ownerView
                    nameSeparator.isVisible = ownerView
                    tvAvatarTitle.isVisible = ownerView
                    tvSquadName.isVisible = ownerView
                    avatarSeparator.isVisible = ownerView
                    tvSquadTitle.isVisible = ownerView
                    ivNameArrow.isVisible = ownerView
                    btnUpdateSquadBadge.isVisible = ownerView
                    btnUpdateSquadName.isVisible = ownerView
                    nameSeparator.isVisible = ownerView
                    // The stats card follows the same flag that decides whether compose content is
                    // set, so it is tappable only when stats are shown.
                    cvHiw.isVisible = state.showPublicSquadStats
                    // The notification section's title, separator, button and arrow are toggled
                    // together by one flag.
                    tvPersoSection.isVisible = state.showNotificationsSettings
                    tvNotifTitle.isVisible = state.showNotificationsSettings
                    notifSeparator.isVisible = state.showNotificationsSettings
                    btnNotif.isVisible = state.showNotificationsSettings
                    ivNotifArrow.isVisible = state.showNotificationsSettings
                }
            }
            // The title acts as back navigation, moving up the navigation graph instead of
            // finishing the activity.
            tvTitle.setOnClickListener {
                findNavController().navigateUp()
            }
            // Each edit destination receives squadId so that it works on the same squad as this
            // screen.
            btnUpdateSquadBadge.setOnClickListener {
                NavigationHelper.navigate(
                    findNavController(),
                    SquadSettingsFragmentDirections.toSquadBage(squadId)
                )
            }

            btnUpdateSquadName.setOnClickListener {
                NavigationHelper.navigate(
                    findNavController(),
                    SquadSettingsFragmentDirections.toSquadName(squadId)
                )
            }
            btnUpdateTeam.setOnClickListener {
                NavigationHelper.navigate(
                    findNavController(),
                    SquadSettingsFragmentDirections.toSquadTeam(squadId)
                )
            }

            // Unlike the other destinations, this one takes no squad id.
            cvHiw.setOnClickListener {
                NavigationHelper.navigate(
                    findNavController(),
                    SquadSettingsFragmentDirections.toHiw()
                )
            }

            btnNotif.setOnClickListener {
                NavigationHelper.navigate(
                    findNavController(),
                    SquadSettingsFragmentDirections.toSquadNotifs(squadId)
                )
            }
        }
    }
}
