/*
 * Collects the user's display name during onboarding, checks it on tap and hands it to two view
 * models. The activity-scoped OnBoardingViewModel receives the step marker and the name, and then
 * the fragment-scoped NameSelectionViewModel runs saveNameAndContinue in its own scope. The
 * fragment reacts to that view model's flows: any effect advances onboarding through skip(), and
 * each state change toggles the button and shows any error. The button starts in the disabled
 * style and the counter starts at zero.
 */
package com.selmenix.onboarding.name

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.widget.Toast
import kotlinx.coroutines.launch
import com.selmenix.onboarding.OnBoardingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import h9.NameSelectionBinding
import if_.viewModelLazy
import app.ui4.navigateTo
import j9.setDisabledStyle
import j9.shake
import resources.StringRes
import ya.MainNavDirections

class NameSelectionFragment : Fragment() {

    // Shared with the hosting activity
    private val viewModel: OnBoardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelLazy(
            null,
            null,
            { ActivityStoreProvider.from(requireActivity(), requireActivity()) },
            OnBoardingViewModel::class,
            null,
        )
    }

    // Registers the user from the onboarding state once the name is saved (SaveNameAction)
    private val nameSelectionViewModel: NameSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to this fragment rather than the activity, so a new fragment instance gets its
        // own instance.
        viewModelLazy(null, null, { ActivityStoreProvider.from(this, this) }, NameSelectionViewModel::class, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = NameSelectionBinding.inflate(layoutInflater, container, false)

        initViews(binding)
        setupListeners(binding)

        return binding.root
    }

    private fun initViews(binding: NameSelectionBinding) {
        // Marks NAME as the current step on the shared view model each time the view is created.
        viewModel.setStep(OnBoardingViewModel.OnboardingStep.NAME)

        binding.tvCounter.text = getString(StringRes.nameLengthCounter, 0, 28)
        binding.btnUpdate.setDisabledStyle()
    }

    private fun setupListeners(binding: NameSelectionBinding) {
        binding.btnUpdate.setOnClickListener {
            // Names shorter than three characters are rejected with a shake, so "Al" (length 2)
            // fails and "Ali" passes. The isEmpty check is already covered by the length test.
            if (binding.etName.text.isEmpty() || binding.etName.text.length <= 2) {
                binding.btnUpdate.shake()
                return@setOnClickListener
            }

            viewModel.saveName(binding.etName.text.toString())
            // The button is disabled before the save starts so a second tap cannot launch another
            // save. The uiStateFlow collector below sets it again from isLoading.
            binding.btnUpdate.isEnabled = false
            // Launched in the view model's scope, so the save keeps running if this view is
            // destroyed mid-request.
            nameSelectionViewModel.viewModelScope.launch { nameSelectionViewModel.saveNameAndContinue() }
        }

        // Once the user is registered the flow is finished (its referral step is not in this version): the
        // activity shows the completion dialog and returns RESULT_OK, and the splash opens main as the new task.
        // A failed registration shows its message.
        viewLifecycleOwner.lifecycleScope.launch {
            nameSelectionViewModel.uiEffectFlow.collect { viewModel.skip() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            nameSelectionViewModel.uiStateFlow.collect { state ->
                binding.btnUpdate.isEnabled = !state.isLoading
                state.errorMessage?.let { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    // Clearing errorMessage after the toast keeps a later state emission from
                    // showing the same message again.
                    nameSelectionViewModel.updateUiState { copy(errorMessage = null) }
                }
            }
        }

        binding.etName.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the length from etName rather than from s, so typing "Anna" fills the
                    // counter string with 4 and 28.
                    binding.tvCounter.text = getString(
                        StringRes.nameLengthCounter,
                        binding.etName.text.length,
                        28,
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
