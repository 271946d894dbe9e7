package app.profile

import com.selmenix.settings.ProfileSettingsViewModel

/**
 * TokenChanged is emitted only after changeToken returns without throwing.
 */
private suspend inline fun ProfileLoadCoroutine(viewModel: ProfileSettingsViewModel, token: String) {
    viewModel.authManager.changeToken(token)
    viewModel.eventFlow.emit(ProfileEffect.TokenChanged)
}
