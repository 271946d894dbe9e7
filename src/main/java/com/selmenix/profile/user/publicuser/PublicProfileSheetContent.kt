/*
 * Wraps the public profile content in a full-size modal bottom sheet controlled by the activity's
 * bottomSheetController.
 */
package com.selmenix.profile.user.publicuser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.modalsheet.ModalBottomSheet
import app.tracking.ProfileOrigin

class PublicProfileSheetContent(
    private val origin: ProfileOrigin,
    private val activity: PublicProfileActivity,
    private val publicId: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ModalBottomSheet(
            modifier = Modifier.fillMaxSize(),
            sheetController = activity.bottomSheetController,
            content = {
                PublicProfileContent(
                    origin,
                    activity,
                    publicId
                )()
            },
        )
    }
}
