/*
 * Hosts SettingsSheet in its own full-screen activity and turns the "club_origin_jey" string extra
 * into a BetLimit origin. The sheet's trailing callback finishes the activity.
 */
package com.selmenix.libraries.club.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import common.InjectingActivity
import club.zenvinex.BetLimit
import club.zenvinex.SettingsSheet
import app.theme.AppTheme
import app.ui.view.WindowStyler

class SelvaTiaActivity : InjectingActivity<Any, SelvaTiaActivity>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyler.style(
            window,
            false
        )

        setContent {
            AppTheme {
                // The extra must hold the exact name of a BetLimit constant. A missing extra makes
                // !! throw NullPointerException, and an unknown name makes valueOf throw
                // IllegalArgumentException.
                SettingsSheet(
                    origin = BetLimit.valueOf(
                        intent.getStringExtra("club_origin_jey")!!
                    )
                ) {
                    finish()
                }
            }
        }
    }
}
