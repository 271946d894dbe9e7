/*
 * Shows another user's public profile in a Compose sheet, reading the user id and opening origin
 * from the launching intent. Callers build that intent with IntentFactory, whose keys match the
 * ones read in onCreate.
 */
package com.selmenix.profile.user.publicuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.modal.BottomSheetController
import common.InjectingActivity
import app.theme.AppTheme
import app.tracking.ProfileOrigin
import publicprofile.PublicProfileFactory

/** The activity component sets [bottomSheetController] and makes the profile's view model. */
class PublicProfileActivity : InjectingActivity<Any, PublicProfileActivity>(
    { component, activity -> (component as PublicProfileFactory).injectPublicProfileActivity(activity) },
    hiltViewModels = true,
) {
    lateinit var bottomSheetController: BottomSheetController
    companion object {
        private const val ID_KEY = "public_id_key"
        private const val ORIGIN_KEY = "origin_key"
        private const val DEFAULT_VALUE = 0
    }

    object IntentFactory {
        fun createIntent(
            context: Context,
            publicUserId: String,
            openingOrigin: ProfileOrigin,
        ): Intent = Intent(context, PublicProfileActivity::class.java)
            .putExtra(ID_KEY, publicUserId)
            .putExtra(ORIGIN_KEY, openingOrigin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
		// Lets the content draw behind the system bars, so the Compose layout must handle insets
		// itself.
		WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing id becomes an empty string rather than null.
        val publicUserId = intent?.getStringExtra(ID_KEY).orEmpty()
        // Requires the origin extra that IntentFactory supplies, because this cast has no fallback
        // value.
        val origin = intent?.getSerializableExtra(ORIGIN_KEY) as ProfileOrigin

        setContent {
            AppTheme {
                // The value that PublicProfileSheetContent returns is invoked at once by the
                // trailing call.
                PublicProfileSheetContent(
                    origin,
                    this,
                    publicUserId
                )()
            }
        }
    }
}
