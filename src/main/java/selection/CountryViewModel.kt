/*
 * Builds the list of every ISO country name in a chosen language for the onboarding country step.
 * It exposes the list through countries() and reports a pick as a one-shot Event in state.
 */
package selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import r9.Event
import java.util.Locale

/** The countries of the onboarding country step, named in the user's language, the user's own country first. */
class CountryViewModel : ViewModel() {
    private val countries = MutableLiveData<List<String?>>()
    val state = MutableLiveData<Event<Action>>()

    fun countries(): LiveData<List<String?>> = countries

    /**
     * The first sort key is the Boolean "not the user's country". Since false sorts before true, a
     * countryCode of "fr" puts France first, then the others by display name. An unknown code
     * matches nothing, so the list is simply alphabetical.
     */
    fun loadCountries(countryCode: String, languageCode: String) {
        val language = Locale(languageCode)
        val names = Locale.getISOCountries()
            .sortedWith(compareBy({ it != countryCode.uppercase() }, { Locale("", it).getDisplayCountry(language) }))
            .map { Locale("", it).getDisplayCountry(language) }
        // This uses setValue, so loadCountries must be called on the main thread.
        countries.value = names
    }

    fun onCountrySelected(country: String) {
        state.value = Event(Action.CountrySelected(country))
    }

    sealed class Action {
        class CountrySelected(private val country: String) : Action() {
            fun country(): String = country
        }
    }
}
