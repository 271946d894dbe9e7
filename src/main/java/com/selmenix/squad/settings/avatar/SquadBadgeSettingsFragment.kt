/*
 * Screen for changing a squad's badge. It inflates its binding, styles its views, reads the squad
 * id from its arguments and passes it to the view model. It then observes the view model's state:
 * an avatar list wires the badge image and the reload button to pick a random avatar, and a
 * successful update navigates back. The create button requests the update, and the title navigates
 * back.
 */
package com.selmenix.squad.settings.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.selmenix.squad.databinding.SquadBadgeSettingFragBinding
import com.selmenix.squad.settings.avatar.SquadBadgeSettingsViewModel.State
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.BounceTouchListener
import app.ui4.CornerRadiusRunnable
import app.ui4.RoundedCornersRunnable

@AndroidEntryPoint
class SquadBadgeSettingsFragment : Hilt_SquadBadgeSettingsFragment() {

    private val viewModel: SquadBadgeSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding = SquadBadgeSettingFragBinding.inflate(inflater, container, false)
        bindUi(binding)
        subscribeUi(binding)
        return binding.root
    }

    private fun bindUi(binding: SquadBadgeSettingFragBinding) {
        // These helpers are posted to each view's message queue, so they run after onCreateView
        // returns rather than during inflation.
        binding.btnCreateSquad.post(RoundedCornersRunnable(binding.btnCreateSquad))
        binding.backgroundAvatarView.post(CornerRadiusRunnable(26f, binding.backgroundAvatarView, true))
        binding.btnReload.post(RoundedCornersRunnable(binding.btnReload))

        binding.btnCreateSquad.setOnTouchListener(BounceTouchListener(binding.btnCreateSquad))
    }

    private fun subscribeUi(binding: SquadBadgeSettingFragBinding) {
        // Without arguments this returns early, so no squad id is set and none of the listeners or
        // the observer below are attached, including the title's back navigation.
        val args = arguments?.let { SquadBadgeSettingsFragmentArgs.fromBundle(it) } ?: return
        viewModel.setSquadId(args.squadId)

        binding.btnCreateSquad.setOnClickListener { viewModel.updateSquad() }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Errors and any other states leave the screen unchanged.
                State.onError -> {}
                is State.setAvatarList -> {
                    // Both listeners are replaced on each avatar-list emission, so taps always
                    // draw from the most recent list.
                    binding.ivBadge.setOnClickListener { setBadge(binding, state.avatars) }
                    binding.btnReload.setOnClickListener { setBadge(binding, state.avatars) }

                    binding.ivBadge.load(state.initialBadge)
                }
                is State.updateSuccess -> findNavController().navigateUp()
                else -> {}
            }
        }

        binding.tvTitle.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    fun setBadge(binding: SquadBadgeSettingFragBinding, avatars: List<String>) {
        // random() throws NoSuchElementException on an empty list. The chosen URL is both shown in
        // the image and stored in the view model.
        val url = avatars.random()
        binding.ivBadge.load(url) {
            crossfade(true)
        }
        viewModel.updateBadgeUrl(url)
    }
}
