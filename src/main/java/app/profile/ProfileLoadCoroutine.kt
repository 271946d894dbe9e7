/*
 * Stores the given token through the auth manager's shared prefs, then emits TokenChanged on the
 * event flow.
 */
package app.profile

import com.selmenix.settings.ProfileSettingsViewModel

internal suspend inline fun ProfileLoadCoroutine(viewModel: ProfileSettingsViewModel, token: String) {
    viewModel.authManager.sharedPrefs.setUserToken(token)
    viewModel.eventFlow.emit(ProfileEffect.TokenChanged)
}
