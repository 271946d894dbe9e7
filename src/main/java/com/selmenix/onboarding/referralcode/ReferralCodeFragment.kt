/*
 * Shows the referral-code step of onboarding, where the user can enter a code, see the matching
 * friend card or an error, and then submit the code or skip. ReferralViewModel is scoped to this
 * fragment and owns the entered code, its lookup result and a code value that is written back into
 * the field. The activity-scoped OnBoardingViewModel owns the step, the loading flag, submission
 * and skip. setupViews styles the cards, restores a saved code and calls load(), and then
 * bindObservers ties the LiveData observers and click handlers to the view lifecycle.
 */
package com.selmenix.onboarding.referralcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import coil.load
import com.selmenix.onboarding.OnBoardingViewModel
import resources.ColorIds
import org.koin.androidx.viewmodel.ViewModelOwner as ActivityStoreProvider
import if_.viewModelLazy
import j9.setCardStyle
import j9.setPlaceholder
import j9.shake
import r9.ReferralPrefs
import ta.ColorRes
import ta.StringRes
import va.ReferralBinding

class ReferralCodeFragment : Fragment() {

    private val referralViewModel: ReferralViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelLazy(
            null,
            null,
            { ActivityStoreProvider.from(this, this) },
            ReferralViewModel::class,
            null,
        )
    }

    // Shared with the hosting activity
    private val onboardingViewModel: OnBoardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelLazy(
            null,
            null,
            { ActivityStoreProvider.from(requireActivity(), requireActivity()) },
            OnBoardingViewModel::class,
            null,
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ReferralBinding.inflate(layoutInflater, container, false)

        setupViews(binding)
        bindObservers(binding)

        return binding.root
    }

    private fun setupViews(binding: ReferralBinding) {
        binding.progressView.isVisible = false
        onboardingViewModel.setStep(OnBoardingViewModel.OnboardingStep.REFERRAL)

        // Starts hidden, and an error state fades it to full opacity instead of toggling its
        // visibility.
        binding.backgroundError.alpha = 0f

        binding.backgroundError.setCardStyle(
            backgroundColor = ContextCompat.getColorStateList(
                requireContext(),
                ColorRes.errorBackground
            ),
            strokeColor = ContextCompat.getColorStateList(requireContext(), ColorRes.errorStroke),
            strokeWidth = 2f,
            cornerRadius = 16f
        )

        binding.placeholderSubtitle.setPlaceholder(6f)
        binding.placeholderTitle.setPlaceholder(6f)
        binding.placeholderAvatar.setPlaceholder(10f)

        binding.placeholderBackground.setPlaceholder(10f)

        binding.friendsViewBackground.setCardStyle(
            backgroundColor = ContextCompat.getColorStateList(
                requireContext(),
                android.R.color.transparent
            ),
            strokeColor = ContextCompat.getColorStateList(requireContext(), ColorIds.cardStroke),
            strokeWidth = 1f,
            cornerRadius = 16f
        )

        binding.btnSkip.setCardStyle(
            backgroundColor = ContextCompat.getColorStateList(
                requireContext(),
                android.R.color.transparent
            ),
            strokeColor = ContextCompat.getColorStateList(requireContext(), ColorIds.cardStroke),
            strokeWidth = 1f,
            cornerRadius = 16f
        )

        val savedCode = ReferralPrefs.savedCode(requireContext())
        // A stored code is reused only when it has exactly six characters, so a null or
        // five-character value leaves the field empty.
        if (savedCode != null && savedCode.length == 6) {
            binding.etCode.setText(savedCode)
            referralViewModel.setCode(savedCode)
        }

        // Every layout change, such as the keyboard resizing the root, scrolls to the bottom.
        // Posting delays the scroll until the child has its new height.
        binding.root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.scrollView.post {
                binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).height)
            }
        }

        // Runs after any saved code has been passed to setCode.
        referralViewModel.load()
    }

    private fun bindObservers(binding: ReferralBinding) {
        // While onboarding is loading, the progress view is shown and both buttons are dimmed to
        // 0.3 alpha and disabled.
        onboardingViewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progressView.isVisible = isLoading
            binding.btnSkip.alpha = if (isLoading) 0.3f else 1f
            binding.btnAddReferral.alpha = if (isLoading) 0.3f else 1f
            binding.btnAddReferral.isEnabled = !isLoading
            binding.btnSkip.isEnabled = !isLoading
        }

        referralViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == ReferralViewModel.ReferralState.IdleState) {
                // An idle state changes nothing, so any success or error UI already shown stays
                // until another state arrives.
                return@observe
            }

            if (state is ReferralViewModel.ReferralState.ReferralSuccessState) {
                // Success swaps the placeholder card for the friend card, filled from the state.
                binding.placeholderBackground.isVisible = false
                binding.friendsViewBackground.isVisible = true

                binding.ivAvatar.load(state.avatarUrl())

                binding.tvFriendName.text = state.friendName()
                binding.tvFriendSubtitle.text = state.friendSubtitle()
            }
            else if (state is ReferralViewModel.ReferralState.ReferralErrorState) {
                // An error locks the code field, and after that a tap on the add button only
                // shakes it until the field is enabled again.
                binding.etCode.isEnabled = false
                binding.btnAddReferral.alpha = 0.3f
                binding.btnAddReferral.shake()

                // Both error kinds show the same invalid-code text.
                when (state.error()) {
                    ReferralViewModel.ReferralError.WRONG_CODE -> {
                        binding.tvError.text = getString(StringRes.referralCodeInvalid)
                    }

                    ReferralViewModel.ReferralError.WRONG_ZONE -> {
                        binding.tvError.text = getString(StringRes.referralCodeInvalid)
                    }
                }

                // Fades the error card in over 100 ms, starting from the alpha 0 set in
                // setupViews.
                binding.backgroundError.animate()
                    .alpha(1f)
                    .setDuration(100)
            }

        }

        onboardingViewModel.state.observe(viewLifecycleOwner) { state ->


            if (state == OnBoardingViewModel.OnBoardingState.SuccessState) {
                // A successful onboarding state shakes the add button and shows the referral
                // toast.
                binding.btnAddReferral.shake()

                Toast.makeText(requireContext(), getString(StringRes.referralToastMessage), Toast.LENGTH_LONG)
                    .show()
            }
        }

        binding.btnSkip.setOnClickListener {
            if (!it.isEnabled) return@setOnClickListener

            onboardingViewModel.skip()
        }

        // When the field becomes enabled again, the add button regains full alpha and its text is
        // sent to setCode again. When it is disabled, the friend card and error card go back to
        // the placeholder look.
        binding.etCode.setEnableListener { value ->

            if (value) {
                binding.btnAddReferral.alpha = 1f
                referralViewModel.setCode(binding.etCode.text)
            } else {
                binding.placeholderBackground.isVisible = true
                binding.friendsViewBackground.isVisible = false
                binding.backgroundError.alpha = 0f
            }
        }



        binding.btnAddReferral.setOnClickListener { button ->
            if (!button.isEnabled) return@setOnClickListener
            // Submits the typed text together with the view model's current code, or an empty
            // string when that code is null.
            if (binding.etCode.isEnabled) {
                onboardingViewModel.submitReferral(
                    binding.etCode.text,
                    referralViewModel.currentCode() ?: ""
                )
            } else {
                binding.btnAddReferral.shake()
            }
        }


        // Empty values are ignored, so a blank emission never clears what the user typed.
        referralViewModel.referralCode().observe(viewLifecycleOwner) { value ->
            if (value.isNotEmpty()) {
                binding.etCode.setText(value)
            }
        }
    }

}
