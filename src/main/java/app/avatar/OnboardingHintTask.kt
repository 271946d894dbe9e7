/*
 * Shows an onboarding hint at most once per set flag. If onboarding is enabled and the flag is
 * still set, it clears the flag, shows the hint for 750 ms, then hides it. In every other case the
 * hint is simply hidden.
 */
package app.avatar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class OnboardingHintTask(private val displayOnboarding: Boolean,private val onboardingFlag: MutableState<Boolean>,private val hintVisible: MutableState<Boolean>) {
    suspend operator fun invoke(): Unit {
        if (displayOnboarding) {
            if (onboardingFlag.value) {
                onboardingFlag.value = false
                hintVisible.value = true
                delay(750)
                hintVisible.value = false
            } else {
                hintVisible.value = false
            }
        } else {
            hintVisible.value = false
        }
    }
}
