/*
 * Lets the user edit their name, with a live counter showing the text length against 28. The
 * update button shakes on names shorter than three characters; otherwise it sends the text to
 * SettingsNameViewModel and navigates home. The view model's state is observed for the view's
 * lifetime: an error shows a toast, and success notifies the shared ActivityViewModel and pops
 * back.
 */
package com.selmenix.settings.settingsname

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selmenix.common.ActivityViewModel
import com.selmenix.settings.name.SettingNameViewModel as SettingsNameViewModel
import fb.R
import app.databinding.SettingsNameFragmentBinding as SettingsNameBinding
import j9.setDisabledStyle
import j9.navigate
import j9.shake
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ya.MainNavDirections

class SettingsNameFragment : Fragment() {

    private val viewModel by viewModel<SettingsNameViewModel>()
    /**
     * Scoped to the host activity by Koin's sharedViewModel, so it is the same instance the
     * activity holds rather than one owned by this fragment.
     */
    private val activityViewModel by sharedViewModel<ActivityViewModel>()

    private fun setupViews(binding: SettingsNameBinding) {
        with(binding) {
            tvNbCharacters.text = getString(R.string.name_length_counter, 0, MAX_NAME_LENGTH)
            btnUpdate.setDisabledStyle()
        }
    }

    private fun bindListeners(binding: SettingsNameBinding) {
        binding.btnUpdate.setOnClickListener {
            onSaveClicked(binding, this, it)
        }
        binding.etName.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length is read from etName rather than s, so the counter shows the full
                // current text, e.g. 5 and 28 for a five-character name.
                binding.tvNbCharacters.text = getString(R.string.name_length_counter, binding.etName.text.length, MAX_NAME_LENGTH)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) = Unit

        })

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second one.
        viewModel.state.observe(this.viewLifecycleOwner) {
            handleState(this, it)
        }
    }

    private fun onSaveClicked(binding: SettingsNameBinding, fragment: SettingsNameFragment, view: View) {
        // Any length of two or fewer is rejected, so "Al" shakes the button while "Ali" goes on to
        // be saved.
        if (binding.etName.text.length == 0 || binding.etName.text.length <= 2) {
            binding.btnUpdate.shake()
            return
        }

        // Save and navigation to home happen in the same click; the save result arrives later
        // through handleState.
        fragment.viewModel.saveName(binding.etName.text.toString())
        navigate(fragment.findNavController(), MainNavDirections.home())
    }

    private fun handleState(fragment: SettingsNameFragment, it: SettingsNameViewModel.State) {
        // States other than Error and Success are ignored.
        if (it == SettingsNameViewModel.State.Error) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.name_update_error),
                Toast.LENGTH_SHORT).show()
        } else if (it == SettingsNameViewModel.State.Success) {
            fragment.activityViewModel.onNameSaved()
            fragment.findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = SettingsNameBinding.inflate(inflater, container, false)
        setupViews(binding)
        bindListeners(binding)
        return binding.root
    }

    companion object {
        /**
         * In this file it is used only as the counter's second figure.
         */
        private const val MAX_NAME_LENGTH = 28
    }
}
