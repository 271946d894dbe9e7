/*
 * Plays a bundled video to introduce the app, then waits for the user to continue. onCreate
 * installs the theme, inflates the binding, starts the video, fades in the logo and wires the
 * listeners. When playback ends, the logo and action button animate to full opacity. Tapping the
 * button logs the step, returns RESULT_OK and closes the screen.
 */
package com.selmenix.onboarding.video

import analytics.AppLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.VideoOnboardingBinding
import resources.Fonts
import resources.RawResources
import theme.ThemeHelper
import util.ActivityUtils
import util.fadeIn

/** Plays the onboarding video and lets the user continue with the action button. */
class VideoOnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated, so whatever it sets up is in place when the views
        // are created.
        ThemeHelper.instance.install(this)

        val binding = VideoOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupVideo(binding)
        bindListeners(binding)

        ActivityUtils.track(this)
    }

    private fun setupVideo(binding: VideoOnboardingBinding) {
        AppLogger.instance.logEvent("onboarding_appear")

        with(binding.videoView) {
            // An android.resource URI made from the package name and RawResources.onboardingVideo
            // lets VideoView play a resource packaged with the app.
            val videoPath = "android.resource://${context.packageName}/${RawResources.onboardingVideo}"
            setVideoURI(Uri.parse(videoPath))
            start()
        }

        binding.actionButton.font = Fonts.primary
        binding.actionButton.textSize = 40

        binding.ivLogo.fadeIn()
    }

    private fun bindListeners(binding: VideoOnboardingBinding) {
        binding.videoView.setOnCompletionListener { onVideoCompleted(binding, it) }
        binding.actionButton.setOnClickListener { onPlayClicked() }
    }

    /**
     * Each animation moves alpha to 1 over 500 ms; a view that is already opaque stays the same.
     */
    private fun onVideoCompleted(binding: VideoOnboardingBinding, player: MediaPlayer) {
        binding.ivLogo.animate().apply {
            alpha(1f)
            duration = 500
        }
        binding.actionButton.animate().apply {
            alpha(1f)
            duration = 500
        }
    }

    private fun onPlayClicked() {
        AppLogger.instance.log("onboarding_step", mapOf("step name" to "play"))
        // The result must be set before finish() so that the launching activity receives
        // RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, VideoOnboardingActivity::class.java)
    }
}
