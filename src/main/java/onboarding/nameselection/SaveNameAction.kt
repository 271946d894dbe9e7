/*
 * Registers a new user from the name-selection step and, on success, stores the returned token and
 * moves to the welcome screen. saveName reads the device's secure ID and builds a
 * UserRegisterMutation from the steps manager's name, locale and selected country, then sends it
 * through the remote repository. On success it writes two datastore edits, saves the token,
 * identifies the user and waits briefly for user data before sending the navigation effect. On
 * failure it maps the error to a message in the UI state.
 */
package onboarding.nameselection

import android.provider.Settings
import androidx.datastore.preferences.core.edit
import api.FlowCancelledException
import com.selmenix.onboarding.name.NameSelectionViewModel
import com.selmenix.squad.R
import app.locale.Country
import app.data.EnableFlagAction
import app.data.SaveLastSeenDateAction
import app.graphql.MissingDataException
import app.graphql.SkipException
import app.graphql.UserRegisterMutation
import i9.d0_2
import app.inputs.UserInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class SaveNameAction(
    private val model: NameSelectionViewModel
) {
    suspend fun CoroutineScope.saveName() {
        // If the ID lookup throws, runCatching turns it into null, and that null is sent as the
        // secure ID.
        val deviceId = kotlin.runCatching {
            Settings.Secure.getString(model.appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()
        model.stepsManager.run {
            val newUser = UserInput(
                name = d0_2.a(userName),
                language = d0_2.a(locale?.toString()),
                region = d0_2.a(locale?.country),
                preferredRegion = d0_2.a(null)
            )
            // With no selected country, the league ID falls back to Country.UK's ID, the same
            // fallback identifyUser uses below.
            val mutationOP = UserRegisterMutation(
                user = newUser,
                referrerId = d0_2.a(null),
                leagueId = d0_2.a((selectedCountry ?: Country.UK).id),
                secureId = d0_2.a(deviceId)
            )
            val response = model.remoteRepository.fetchQuery(mutationOP)
            runCatching {
                // A null userRegister result is thrown as FlowCancelledException, so it reaches
                // onFailure and gets the common error message.
                response.getOrThrow().userRegister ?: throw FlowCancelledException
            }.onSuccess { token ->
                val dataStoreManager = model.dataStoreManager
                dataStoreManager.dataStore.edit(SaveLastSeenDateAction())
                dataStoreManager.dataStore.edit(EnableFlagAction())
                model.authManager.run {
                    sharedPrefs.setUserToken(token)
                    refreshBetEnabled()
                }
                model.userManager.identifyUser((selectedCountry ?: Country.UK).id)
                // Give the user data up to 4 seconds to arrive before moving on
                withTimeoutOrNull(4000) {
                    model.userManager.userFlow.first()
                }
                // Navigation happens even when the wait timed out and withTimeoutOrNull returned
                // null.
                model.sendUiEffect(NameSelectionEvent.GoToWelcomeScreen)
            }.onFailure {
                // SkipException and MissingDataException are matched by equality, and any other
                // error gets the common message.
                val message = when (it) {
                    SkipException -> model.appContext.getString(R.string.settings_name_format_error_message)
                    MissingDataException -> model.appContext.getString(R.string.android_prevent_spam_alert)
                    else -> model.appContext.getString(com.selmenix.social.R.string.common_error_message)
                }
                model.updateUiState { copy(isLoading = false, errorMessage = message) }
            }
        }
        // Runs after either branch, so isLoading also ends false after a success.
        model.updateUiState {
            copy(isLoading = false)
        }
    }
}
