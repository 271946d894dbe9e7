package com.selmenix.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selmenix.squad.R
import java.util.Locale
import onboarding.InboxManager
import app.locale.Country

/**
 * Shared by OnBoardingActivity and its step fragments: each fragment reports its step, the
 * activity shows it as "step n/3" on the progress ring, and the end of the flow shows the
 * completion dialog. The locale and the typed name are kept in [steps], the onboarding state that
 * NameSelectionViewModel registers the user from.
 */
class OnBoardingViewModel(private val steps: InboxManager = InboxManager()) : ViewModel() {
    val state: MutableLiveData<OnBoardingState> = MutableLiveData()

    /** The steps in the order the flow shows them, country first. */
    enum class OnboardingStep { COUNTRY, NAME, REFERRAL }

    fun setStep(step: OnboardingStep) {
        state.value = OnBoardingState.ProgressState(step.ordinal + 1f)
    }

    fun setCurrentStep(step: OnboardingStep) = setStep(step)

    /** The country and device locale chosen on the country step, kept for the later steps. */
    var selectedCountry: String? = null
        private set
    val locale: Locale?
        get() = steps.locale

    fun selectCountry(country: String) {
        selectedCountry = country
        // The league registration reads: the one of the chosen country (its name is shown in the
        // locale's language), none when that country has no league.
        val language = Locale(steps.locale?.language ?: Locale.getDefault().language)
        val code = Locale.getISOCountries().firstOrNull { Locale("", it).getDisplayCountry(language) == country }
        steps.selectedCountry = Country.entries.firstOrNull { it.region == if (code == "GB") "uk" else code?.lowercase() }
    }

    fun setLocale(locale: Locale) {
        steps.locale = locale
    }

    /** The name typed on the name step. */
    val name: String?
        get() = steps.userName

    fun saveName(name: String) {
        steps.userName = name
    }

    /** Leaves the last step without a referral code; the flow is finished. */
    fun skip() {
        state.value = OnBoardingState.FinishedState(R.string.onboarding_finished)
    }

    sealed class OnBoardingState {
        class ProgressState(private val step: Float) : OnBoardingState() {
            fun step(): Float = step
        }

        /** action is the string resource of the completion message. */
        class FinishedState(private val action: Int) : OnBoardingState() {
            fun action(): Int = action
        }
    }
}
