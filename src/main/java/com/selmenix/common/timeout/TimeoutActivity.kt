/*
 * Shows a downtime screen chosen by the ServerStatus in the launching intent's
 * "server_status_data" extra. A missing extra counts as Unknown. onCreate logs an analytics event,
 * fills the binding for the status, and only then sets it as the content view. Because
 * createIntent adds no extra, an activity started through it always shows the Unknown screen.
 */
package com.selmenix.common.timeout

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.selmenix.squad.R
import databinding.TimeoutActivityBinding
import extensions.hide
import h90.h_2
import org.threeten.bp.temporal.ChronoUnit
import app.logging.Analytics
import kotlin.math.abs

class TimeoutActivity : FragmentActivity() {

    /**
     * Read lazily on first access in onCreate, using the typed getParcelableExtra on API 33 and
     * above and the deprecated one below that.
     */
    private val serverStatus: ServerStatus by lazy {
        val intentData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("server_status_data", ServerStatus::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<ServerStatus>("server_status_data")
        }
        intentData ?: ServerStatus.Unknown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val binding = TimeoutActivityBinding.inflate(layoutInflater)

        Analytics.logEvent("show downtime screen", null)
        when (val status = serverStatus) {
            ServerStatus.Unknown -> {
                // Unknown carries no end time, so the timer title and value are hidden.
                with(binding) {
                    tvEndTime.hide()
                    tvTimerTitle.hide()

                    tvTitle.text = getString(R.string.db_error_screen_title)
                    description.text = getString(R.string.db_error_screen_subtitle)
                    ivStadium.setImageResource(R.drawable.image_stadium)
                }
            }

            is ServerStatus.Maintenance -> {
                with(binding) {
                    ivStadium.setImageResource(R.drawable.ic_maitenance)
                    // Set visible explicitly, matching the Unknown branch that hides them.
                    tvEndTime.visibility = View.VISIBLE
                    tvTimerTitle.visibility = View.VISIBLE
                    tvTitle.text = getString(R.string.server_maitenance_title)
                    description.text = getString(R.string.server_maitenance_description)

                    val endTime = status.endTime
                    val currentTime = h_2.K()
                    val diff = endTime.g(currentTime, ChronoUnit.MINUTES)
                    // The value from g in ChronoUnit.MINUTES becomes non-negative and capped at
                    // 60; for example, -75 shows 60 and -20 shows 20.
                    val minutes = abs(diff).coerceAtMost(60)

                    tvEndTime.text = "$minutes ${getString(R.string.common_minutes)}"
                }
            }
        }

        // Called after all views are filled, so the screen never appears half set up.
        setContentView(binding.root)
    }

    companion object {
        /**
         * No extras are attached, so the lazy read falls back to Unknown.
         */
        fun createIntent(context: Context): Intent = Intent(context, TimeoutActivity::class.java)
    }
}
