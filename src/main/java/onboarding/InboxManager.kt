package onboarding

import app.locale.Country
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Progress of the onboarding steps, shared by the step screens' view models: each screen reports
 * its step number when it resumes, and the onboarding header shows it against totalSteps.
 */
class InboxManager {
    val totalSteps: Int = 3

    private val step = MutableStateFlow(0)
    val stepProgress: StateFlow<Int> = step

    fun setStep(value: Int) {
        step.value = value
    }

    fun refresh(value: Int) = setStep(value)

    /** What the steps gathered so far: the country, the device locale and the typed name, read at registration. */
    var selectedCountry: Country? = null
    var locale: Locale? = null
    var userName: String? = null
}
