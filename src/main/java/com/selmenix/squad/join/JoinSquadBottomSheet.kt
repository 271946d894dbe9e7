/*
 * Shows a bottom sheet where the user types a squad code, previews the matching squad and joins it
 * through JoinSquadViewModel. bindUi styles the views and, when an id was passed in, fills the
 * input and starts a lookup. subscribeUi then wires input, button and help listeners and reacts to
 * the view model's loading flag and state. Each state swaps the preview, the error panel and the
 * join click targets, with resetJoinTargets restoring the input-based join. A successful join
 * fades the preview out, asks onDismissListener to refresh and closes the dialog.
 */
package com.selmenix.squad.join

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import coil.load
import com.selmenix.common.extensions.setUpCardGrid
import com.selmenix.squad.R
import com.selmenix.squad.databinding.JoinSquadModaleFragBinding
import colors.ErrorColors
import members.SquadMembersAdapter
import bottomsheet.BaseBottomSheet
import io.intercom.android.sdk.Intercom
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewext.activate
import viewext.deactivate
import viewext.styleBackground

class JoinSquadBottomSheet : BaseBottomSheet() {

    companion object {
        /**
         * A null squadId is still written under "SQUAD_ID", but getString then returns null, so
         * bindUi neither fills the input nor starts a lookup.
         */
        fun newInstance(squadId: String? = null): JoinSquadBottomSheet {
            val args = Bundle()
            args.putString("SQUAD_ID", squadId)
            return JoinSquadBottomSheet().apply {
                arguments = args
            }
        }
    }

    private val viewModel: JoinSquadViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept only in this call and in the listeners and observers that capture
        // it, so no field has to be cleared when the view is destroyed.
        val binding = JoinSquadModaleFragBinding.inflate(layoutInflater, container, false)
        bindUi(binding)
        subscribeUi(binding)

        return binding.root
    }

    private fun bindUi(binding: JoinSquadModaleFragBinding) {
        // The join button starts half transparent. The loading observer and the input's enable
        // listener later move its alpha between 0.3 and 1.
        binding.btnJoinSquad.styleBackground(backgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.selmenixPurple), alpha = 0.5f)
        binding.squadView.styleBackground(
            backgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.white),
            strokeColor = ColorStateList.valueOf(Color.parseColor("#B3DCC6ED")),
            strokeWidth = 1f,
            radius = 8f
        )
        binding.etCode.focusInput()

        // An id passed through newInstance, for example "abc", is shown in the input and looked up
        // at once, so the preview can appear without typing.
        arguments?.getString("SQUAD_ID")?.let {
            binding.etCode.setText(it)
            viewModel.checkSquadExist(it)
        }
    }

    private fun subscribeUi(binding: JoinSquadModaleFragBinding) {
        // The keyboard action always joins with the raw typed text, even when a previewed squad
        // has rebound the button. Returning true marks the action as handled.
        binding.etCode.setOnImeOptionListener { _, _, _ ->
            viewModel.joinSquad(binding.etCode.getText())
            true
        }

        // While a request runs, the button is disabled and dimmed to 0.3 and the progress view
        // shows. When loading ends the button is enabled again at full opacity.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            val alpha = if (it) 0.3f else 1f
            binding.btnJoinSquad.isEnabled = !it
            binding.btnJoinSquad.alpha = alpha
            if (it) binding.progressView.show() else binding.progressView.hide()
        }

        // A true value from the input starts a lookup of its current text. A false value hides the
        // preview and error panel, shows the placeholder and drops any join bound to a previewed
        // squad.
        binding.etCode.setEnableListener {
            binding.btnJoinSquad.alpha = if (it) 1f else 0.3f

            if (it) {
                viewModel.checkSquadExist(binding.etCode.getText())
            } else {
                binding.squadView.alpha = 0.0f
                resetJoinTargets(binding)
                binding.placheholder.visibility = View.VISIBLE
                binding.backgroundError.alpha = 0.0f
            }
        }

        binding.tvHelp.setOnClickListener {
            Intercom.client().displayHelpCenter()
        }

        // This first listener does the same as the one resetJoinTargets sets: it joins with the
        // typed text only while the input is enabled.
        binding.btnJoinSquad.setOnClickListener {
            if (binding.etCode.isEnabled)
                viewModel.joinSquad(binding.etCode.getText())
        }

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is JoinSquadViewModel.State.showSquadInfos -> {
                    binding.placheholder.visibility = View.GONE

                    // A fresh adapter is attached on every showSquadInfos state, so no member list
                    // carries over from an earlier lookup.
                    val adapter = SquadMembersAdapter()
                    binding.rvTeam.adapter = adapter
                    adapter.submitList(it.members)
                    binding.rvTeam.setUpCardGrid()

                    binding.tvSquadName.text = it.name
                    binding.ivSquadBadge.load(it.avatarUrl) {
                        crossfade(true)
                        placeholder(R.drawable.ic_squad_placeholder)
                        error(R.drawable.ic_squad_placeholder)
                    }

                    binding.squadView.activate()
                    // Both click targets are rebound to join by the looked-up squad id instead of
                    // the typed text, replacing the listener set earlier. Until this state
                    // arrives, or after the input is disabled or a lookup or join fails, the
                    // button reads the input directly.
                    binding.squadView.setOnClickListener { _ -> viewModel.joinSquad(it.id) }
                    binding.btnJoinSquad.setOnClickListener { _ -> viewModel.joinSquad(it.id) }
                    binding.squadView.animate().alpha(1.0f).setDuration(300)
                }

                // A failed lookup removes the squad-bound join, fades the preview out, fades the
                // error panel in and shows the not-found message.
                JoinSquadViewModel.State.noSquadFound -> {
                    resetJoinTargets(binding)
                    binding.squadView.animate().alpha(0.0f).setDuration(300)
                    binding.backgroundError.animate().alpha(1.0f).setDuration(300)
                    binding.tvError.text = getString(R.string.squad_join_error)
                    binding.placheholder.visibility = View.GONE
                }

                JoinSquadViewModel.State.SquadJoinedSuccess -> {
                    // Refreshing the caller and dismissing wait for the 300 ms fade to end, so the
                    // sheet does not close mid-animation.
                    binding.squadView.animate().alpha(0.0f).setDuration(300).withEndAction {
                        onDismissListener?.refresh()
                        dialog?.dismiss()
                    }
                }

                is JoinSquadViewModel.State.SquadJoinFailed -> {
                    // NOT_FOUND and LEAGUE only change the error text. SQUAD_ALREADY and UNKOWN
                    // also clear the input, restyle the error panel and show a toast.
                    when (it.errorType) {
                        JoinSquadViewModel.ErrorType.NOT_FOUND -> binding.tvError.text = getString(R.string.squad_join_error)
                        JoinSquadViewModel.ErrorType.LEAGUE -> binding.tvError.text = getString(R.string.join_squad_error_league_message)
                        JoinSquadViewModel.ErrorType.SQUAD_ALREADY -> clearWithToast(binding, R.string.error_code_squad_user_exist)
                        JoinSquadViewModel.ErrorType.UNKOWN -> clearWithToast(binding, R.string.common_error_message)
                    }

                    binding.squadView.animate().alpha(0.0f).setDuration(300)
                    binding.backgroundError.animate().alpha(1.0f).setDuration(300)
                    binding.squadView.deactivate()
                    resetJoinTargets(binding)
                    binding.placheholder.visibility = View.GONE
                    // The button is dimmed to 0.3 after a failed join, but isEnabled is left as it
                    // was.
                    binding.btnJoinSquad.alpha = 0.3f
                }
            }
        }
    }

    /**
     * The preview stops being clickable, and the button goes back to joining with the typed text
     * only while the input is enabled.
     */
    private fun resetJoinTargets(binding: JoinSquadModaleFragBinding) {
        binding.squadView.setOnClickListener(null)
        binding.btnJoinSquad.setOnClickListener {
            if (binding.etCode.isEnabled)
                viewModel.joinSquad(binding.etCode.getText())
        }
    }

    private fun clearWithToast(binding: JoinSquadModaleFragBinding, @StringRes message: Int) {
        binding.etCode.clear()
        binding.backgroundError.styleBackground(
            backgroundColor = ContextCompat.getColorStateList(requireContext(), ErrorColors.fill),
            strokeColor = ContextCompat.getColorStateList(requireContext(), ErrorColors.stroke),
            strokeWidth = 2f,
            radius = 16f
        )

        // The long toast is placed at the top of the screen rather than at the default position.
        Toast.makeText(requireContext(), getString(message), Toast.LENGTH_LONG).apply {
            setGravity(Gravity.TOP, 0, 0)
            show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
