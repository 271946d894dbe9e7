/*
 * Sends a new display name through the view model's userUpdater and posts the outcome to its
 * result LiveData. A failure is turned into an error string resource for the screen to show.
 */
package com.selmenix.settings.name

import com.selmenix.settings.name.SettingNameViewModel.SaveResult.UpdateSuccess
import com.selmenix.settings.name.SettingNameViewModel.SaveResult.UserUpdateFailure
import app.graphql.SkipException

suspend fun SettingNameViewModel.saveName(name: String) {
    userUpdater.updateDisplayName(name).also { outcome ->
        outcome.onFailure { exception ->
            val errorResId = if (exception == SkipException) {
                com.selmenix.squad.R.string.settings_name_format_error_message
            } else {
                com.selmenix.social.R.string.common_error_message
            }
            result.postValue(UserUpdateFailure(errorResId))
        }
        outcome.onSuccess {
            result.postValue(UpdateSuccess)
        }
    }
}
