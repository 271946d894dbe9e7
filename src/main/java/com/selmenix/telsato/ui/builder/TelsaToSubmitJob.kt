/*
 * Saves the avatar through the manager. A failed Result shows the common error toast, while a
 * successful one syncs settings and then emits Finished, so exactly one branch runs.
 */
package com.selmenix.telsato.ui.builder

import com.selmenix.social.R

internal class TelsaToSubmitJob(private val model: TelsaToViewModel) {
    suspend fun run() {
        val result = model.avatarManager.saveAvatar()
        if (result.exceptionOrNull() != null) {
            val message = model.context.getString(R.string.common_error_message)
            model.sendUiEffect(BuilderUiEffect.DisplayToast(message = message))
        }

        if (result.isSuccess) {
            model.userUpdater.syncSettings()
            model.sendUiEffect(BuilderUiEffect.Finished)
        }
    }

}
