/*
 * Builds the welcome content after joining a squad by referral: the subtitle names the referral,
 * and the image is the badge URL, with a gradient built from the badge's background colour
 * strings.
 */
package com.selmenix.onboarding.ending

import android.content.Context
import android.graphics.Color
import com.selmenix.squad.R
import androidx.compose.ui.graphics.Brush
import app.graphics.paint.Color2
import app.graphics.paint.ColorUtils
import onboarding.referral.ui.ReferralModel
import app.transition.WelcomeUi

class SquadStateLoader(
    private val context: Context,
    private val referralModel: ReferralModel,
) : suspend (WelcomeUi) -> WelcomeUi {
    override suspend fun invoke(model: WelcomeUi): WelcomeUi {
        val title = context.getString(R.string.common_well_done)
        val text = context.getString(R.string.welcome_onboarding_squad_subtitle, referralModel.name)
        // Null when the referral has no badge.
        var iconUrlImage = referralModel.badgeModel?.badgeUrl
        var iconGradient: Brush? = null
        if (referralModel.badgeModel != null) {
            // With zero or one colour no gradient is made; ["#FF0000", "#0000FF"] gives a two-stop
            // horizontal gradient.
            if (referralModel.badgeModel.backgroundColors.size > 1) {
                iconGradient =
                    Brush.horizontalGradient(
                        referralModel.badgeModel.backgroundColors.map {
                            // Color.parseColor throws IllegalArgumentException on an unparseable
                            // string, failing the whole load.
                            Color2(ColorUtils.toColorLong(Color.parseColor(it)))
                        },
                    )
            }
        }
        return WelcomeUi(
            title = title,
            subtitle = text,
            imgUrl = iconUrlImage,
            imgGradient = iconGradient,
        )
    }
}
