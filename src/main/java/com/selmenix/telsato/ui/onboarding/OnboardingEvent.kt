/*
 * Declares the effects the onboarding view model emits; Idle is the only one.
 */
package com.selmenix.telsato.ui.onboarding

sealed class OnboardingEvent {
    object Idle : OnboardingEvent()
}
