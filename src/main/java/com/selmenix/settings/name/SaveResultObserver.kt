/*
 * Turns each SaveResult into feedback on screen: a failure shows a short toast with its string
 * resource, and a success runs the onSuccess callback. Because it is a function type, an instance
 * can be passed wherever a (SaveResult) -> Unit is expected.
 */
package com.selmenix.settings.name

import android.content.Context
import android.widget.Toast
import com.selmenix.settings.name.SettingNameViewModel.SaveResult
import com.selmenix.settings.name.SettingNameViewModel.SaveResult.UpdateSuccess
import com.selmenix.settings.name.SettingNameViewModel.SaveResult.UserUpdateFailure

class SaveResultObserver(
    private val context: Context,
    private val onSuccess: () -> Unit
) : (SaveResult) -> Unit {
    override fun invoke(result: SaveResult) {
        when (result) {
            is UserUpdateFailure -> Toast.makeText(context, context.getString(result.errorResId), Toast.LENGTH_SHORT)
                .show()

            UpdateSuccess -> {
                onSuccess.invoke()
            }

        }
    }
}
