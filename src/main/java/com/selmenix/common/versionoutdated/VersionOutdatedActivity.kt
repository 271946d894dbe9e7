/*
 * Shows a full-screen notice that the installed app version is out of date and sends the user to
 * the app store listing. Callers get a launch intent from createIntent, which carries the update
 * type as an extra. onCreate runs injection, inflates the layout, colours the system bars and then
 * wires the store button. The button gets a gradient, reveals an overlay once it is laid out, and
 * opens the store on click.
 */
package com.selmenix.common.versionoutdated

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import resources.ColorIds
import h0.AppInjector
import h9.VersionOutdatedBinding
import j9.AppLauncher
import j9.applyGradient
import logging.LogWriter
import analytics.AppLogger

class VersionOutdatedActivity : AppCompatActivity() {

    enum class UpdateType {
        REQUIRED, RECOMMANDED
    }

    companion object {
        fun createIntent(context: Context, majType: UpdateType): Intent {
            val intent = Intent(context, VersionOutdatedActivity::class.java)
            intent.putExtra("MAJ_TYPE_EXTRA", majType)


            // CLEAR_TASK with NEW_TASK empties the current task before this activity starts, so
            // Back cannot return to earlier screens; NEW_TASK also allows starting from a
            // non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before any view setup so injected members are ready when the layout code
        // uses them.
        AppInjector.injector.inject(this)
        val binder = VersionOutdatedBinding.inflate(layoutInflater)
        // The same background colour goes to the navigation and status bars so they blend with the
        // screen.
        val immersiveColor = ContextCompat.getColor(this, ColorIds.background)
        window.navigationBarColor = immersiveColor
        window?.statusBarColor = immersiveColor
        setContentView(binder.root)
        initLayout(binder)
        setupButtons(binder)
    }

    override fun onStart() {
        super.onStart()
        AppLogger.instance.logScreen("show update screen")
    }

    private fun initLayout(binding: VersionOutdatedBinding) {
    }

    private fun setupButtons(binding: VersionOutdatedBinding) {
        binding.btnPlayStore.applyGradient(
            intArrayOf("#8F45DA".toColorInt(), "#6B28E6".toColorInt()),
            0.3f,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        // post defers the overlay until the button is attached and laid out.
        binding.btnPlayStore.post {
            showBlurOverlay(binding)
        }
        binding.btnPlayStore.setOnClickListener {
           openStore(this, it)
        }

        // A missing extra skips the block; a value of another type under this key makes the cast
        // throw.
        intent.extras?.get("MAJ_TYPE_EXTRA")?.let {
            when (it as VersionOutdatedActivity.UpdateType) {
                UpdateType.REQUIRED -> {
                    LogWriter.log("hey")
                }

                UpdateType.RECOMMANDED -> {
                    LogWriter.log("hey")
                }
            }
        }
    }

    private fun showBlurOverlay(binding: VersionOutdatedBinding) {
        binding.blurTextview.visibility = View.VISIBLE
    }

    private fun openStore(context: Context, view: View) {
        AppLauncher.openAppStore(
            context,
            this,
            "com.selmenix.social"
        )
    }
}
