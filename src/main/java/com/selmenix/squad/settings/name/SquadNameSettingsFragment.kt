/*
 * Shows a screen for editing a squad's name. Inflating the binding first sets up insets, button
 * styling and a character counter, then wires the views to the view model. The squad id from the
 * fragment arguments is handed to the view model before its UI state is collected, so each state
 * update overwrites the text field with the stored name. Pressing the button sends the field's
 * text to the view model, and an UpdateSuccess state from its state LiveData navigates back.
 */
package com.selmenix.squad.settings.name

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selmenix.squad.R
import com.selmenix.squad.databinding.SquadNameSettingFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel.flow.collectUiState
import app.ui4.BounceTouchListener
import app.ui4.RoundedCornersRunnable
import app.ui4.applyInsetsPadding

@AndroidEntryPoint
class SquadNameSettingsFragment : Hilt_SquadNameSettingsFragment() {

  private val viewModel: SquadNameSettingsViewModel by viewModels()

  @SuppressLint("StringFormatInvalid")
  private fun SquadNameSettingFragmentBinding.bindUi() {

    root.applyInsetsPadding()

    btnUpdateSquad.post(RoundedCornersRunnable(btnUpdateSquad))

    tvNbCharacters.text = getString(
      R.string.create_squad_out_of_char,
      0,
      28
    )

    btnUpdateSquad.setOnTouchListener(BounceTouchListener(btnUpdateSquad))
  }

  private fun SquadNameSettingFragmentBinding.subscribeUi() {
    // Without arguments nothing here runs: no id is set, no state is collected and the button gets
    // no click listener.
    arguments?.let {
      val args = SquadNameSettingsFragmentArgs.fromBundle(it)
      viewModel.setSquadId(args.squadId)
      viewModel.collectUiState(viewLifecycleOwner) { state ->
        etSquadName.setText(state.name)
      }

      btnUpdateSquad.setOnClickListener {
        viewModel.updateSquadName(name = etSquadName.text.toString())
      }

      viewModel.state.observe(viewLifecycleOwner) { pageState ->
        when (pageState) {
          // Errors, like any state other than UpdateSuccess, leave the screen as it is.
          SquadNameSettingsViewModel.State.OnError -> { Unit }
          is SquadNameSettingsViewModel.State.UpdateSuccess ->
            findNavController().navigateUp()
          else -> { Unit }
        }
      }
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = SquadNameSettingFragmentBinding.inflate(inflater, container, false)
    .also {
      it.bindUi()
      it.subscribeUi()
    }
    .root

}
