/*
 * Shows a squad's chat and activity notification switches and saves them through
 * SquadNotificationsViewModel. The squad id from the fragment arguments is passed to the view
 * model's start. UI state is then collected for the view lifecycle to set both switches and
 * whether the activity switch is shown. Pressing save sends the switches' values, and the
 * resulting effect either shakes the save button or navigates back.
 */
package com.selmenix.squad.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui4.applyInsetsPadding
import app.viewmodel.flow.collectUiEffect
import app.viewmodel.flow.collectUiState
import com.selmenix.squad.databinding.SquadNotificationsFragBinding
import app.ui4.playShake
import app.navigation.navController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SquadNotificationsSettingsFragment : Hilt_SquadNotificationsSettingsFragment() {

    private val viewModel by viewModels<SquadNotificationsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SquadNotificationsFragBinding.inflate(inflater, container, false)
        bindUi(binding)
        subscribeUi(binding)
        return binding.root
    }

    private fun bindUi(binding: SquadNotificationsFragBinding) {
        binding.root.applyInsetsPadding()
    }

    private fun subscribeUi(binding: SquadNotificationsFragBinding) {
        // Without an arguments bundle the method stops here, so start is never called, nothing is
        // collected and neither click listener is set.
        val arguments = arguments ?: return
        // fromBundle throws IllegalArgumentException when squadId is absent or null.
        val squadId = SquadNotificationsSettingsFragmentArgs.fromBundle(arguments).squadId
        viewModel.start(squadId)

        viewModel.collectUiState(viewLifecycleOwner) {
            binding.cvChat.setChecked(it.chatEnable)
            binding.cvActu.setChecked(it.activityEnable)
            binding.cvActu.isVisible = it.displayActivityToggle
        }
        viewModel.collectUiEffect(viewLifecycleOwner) {
            when (it) {
                SquadNotificationsViewModel.Effect.OnErrorSave -> {
                    binding.btnSave.playShake()
                }
                SquadNotificationsViewModel.Effect.OnSuccessSave -> {
                    navController.navigateUp()
                }
            }
        }


        binding.btnSave.setOnClickListener {
            // The activity value goes first and the chat value second; a switch whose inner
            // binding is null counts as enabled.
            viewModel.saveNotifs(
                binding.cvActu.binding?.switchSquadBadge?.isChecked ?: true,
                binding.cvChat.binding?.switchSquadBadge?.isChecked ?: true
            )
        }
        binding.tvTitle.setOnClickListener {
            navController.navigateUp()
        }

    }

}
