/*
 * Builds the welcome content for a user with no referral from fixed string and drawable resources.
 */
package com.selmenix.onboarding.ending

import android.content.Context
import com.selmenix.squad.R
import app.transition.WelcomeUi

class AloneStateLoader(
    private val context: Context,
) : suspend (WelcomeUi) -> WelcomeUi {
    /**
     * The passed model is ignored; every call returns the same new WelcomeUi.
     */
    override suspend fun invoke(model: WelcomeUi): WelcomeUi {
        val title = context.getString(R.string.common_welcome)
        val text = context.getString(R.string.welcome_alone_subtitle)
        return WelcomeUi(
            title = title,
            subtitle = text,
            imgRes = R.drawable.welcome_ic_lone_wolf_avatar,
        )
    }
}
