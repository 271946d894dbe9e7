/*
 * Shows a weekly recap stat card for one ranking and lets the user share a screenshot of it. The
 * ranking extras are handed to the view model in onCreate, and the card is filled only once its
 * state turns Ready. Each share button captures the card view through the activity window into a
 * bitmap named by timestamp, then sends it by its own route: a Snapchat helper, a FileProvider URI
 * through the result launcher, or a generic share intent.
 */
package com.selmenix.weeklysummary

import analytics.AppLogger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import org.threeten.bp.LocalDateTime

import common.ScreenCapture
import common.ShareHelper

import androidx.activity.result.contract.ActivityResultContracts

import databinding.ActivityWeeklyRecapShareCardBinding

import h0.AppInjector

import kotlin.LazyThreadSafetyMode

import logging.LogWriter
import org.koin.androidx.viewmodel.ViewModelOwner

import viewmodel.WeeklyRecapShareViewModel
import viewmodel.WeeklyRecapShareViewModel.State

class WeeklyRecapShareCardActivity : FragmentActivity() {

    // Resolved through the view model container, with this activity as store and state owner
    private val viewModel: WeeklyRecapShareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        if_.a_2.a(this, null, null, { ViewModelOwner.from(this, this) }, WeeklyRecapShareViewModel::class, null)
    }
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; launchShareUri is its only caller here.
     */
    val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        LogWriter.log("hey")
        result.resultCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInjector.injector.inject(this)

        val binding = ActivityWeeklyRecapShareCardBinding.inflate(layoutInflater)
        loadRanking(binding)
        bindListeners(binding)

        setContentView(binding.root)
    }

    private fun loadRanking(binding: ActivityWeeklyRecapShareCardBinding) {
        val rankingId = intent.getStringExtra("RANKING_ID")
        val rankingTarget = intent.getStringExtra("RANKING_TARGET")
        // The arguments go in the order target, then id, the reverse of how the extras are read;
        // either may be null if the launching intent lacked it.
        viewModel.fetchRanking(rankingTarget, rankingId)
    }

    private fun bindListeners(binding: ActivityWeeklyRecapShareCardBinding) {
        // The Snapchat button gets its listener only inside a Ready state, because it needs that
        // state's shareUrl; until then this method sets no listener on it. Each later Ready
        // emission rebinds the card and replaces the listener. The Instagram and generic buttons
        // are armed at once and capture whatever the card shows.
        viewModel.state.observe(this) { state: State ->
            if (state is State.Ready) {
                val statCard = binding.statView
                statCard.bindRecap(state.title, state.stats, state.rank, state.count)
                binding.snapchatButton.setOnClickListener {
                    // Capture needs the activity window; if it is null the tap is dropped
                    // silently.
                    val window = window ?: return@setOnClickListener
                    ScreenCapture.captureWindow(statCard, window) { bitmap ->
                        val file = ShareHelper.saveBitmap(this, bitmap, LocalDateTime.now().toString())
                        ShareHelper.shareSnapchatFile(
                            file,
                            bitmap.width,
                            bitmap.height,
                            this,
                            state.shareUrl
                        )
                        viewModel.trackShare("snapchat")
                    }
                }
            }
        }
        binding.closeButton.setOnClickListener {
            AppLogger.logAction("close week stats card")
            finish()
        }
        binding.instagramButton.setOnClickListener {
            val statCard = binding.statView
            val window = window ?: return@setOnClickListener
            ScreenCapture.captureWindow(statCard, window) { bitmap ->
                val fileName = LocalDateTime.now().toString()
                val file = ShareHelper.saveBitmap(this, bitmap, fileName)
                // The authority is the package name plus ".fileprovider" and must match a
                // FileProvider declared for the app, otherwise getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName.toString() + ".fileprovider",
                    file
                )
                launchShareUri(uri)
                viewModel.trackShare("instagram")
            }
        }
        binding.genericButton.setOnClickListener {
            val statCard = binding.statView
            val window = window ?: return@setOnClickListener
            ScreenCapture.captureWindow(statCard, window) { bitmap ->
                val fileName = LocalDateTime.now().toString()
                // This route gets a URI straight from the helper; when it returns null the tap has
                // no effect, and this button does not call trackShare either way.
                val uri = ShareHelper.saveBitmapToUri(this, bitmap, fileName)
                if (uri != null) {
                    startActivity(
                        ShareHelper.createShareIntent(
                            context = this,
                            imageUri = uri,
                            copyTextToClipboard = true,
                            trackingOriginText = "share week stats card",
                            shareTextSubject = viewModel.shareSubject,
                        )
                    )
                }
            }
        }
    }

    private fun launchShareUri(imageUri: Uri) {
        val intent = ShareHelper.createShareUriIntent(this, imageUri)
        intent?.let {
            shareLauncher.launch(it)
        }
    }

    companion object {
        /**
         * Uses the same keys loadRanking reads; null values stay null and come back as null from
         * getStringExtra.
         */
        fun createIntent(context: Context, rankingId: String?, rankingTarget: String?): Intent {
            val intent = Intent(context, WeeklyRecapShareCardActivity::class.java)
            intent.putExtra("RANKING_ID", rankingId)
            intent.putExtra("RANKING_TARGET", rankingTarget)
            return intent
        }
    }
}
