/*
 * Shows a player view supplied by a fullscreen controller as this activity's content, with black
 * system bars. The view is read from the controller's state flow: a missing view at start or any
 * later null emission closes the activity. Going back or an app background event releases the
 * player through the controller, and a background event also closes the activity. On destroy, the
 * view is detached from its parent because the view lives in the controller, not in this activity.
 */
package com.selmenix.feeddomain.ui.youtubeplayer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.youtube.YoutubeBaseActivity
import app.youtube.FullscreenController
import app.youtube.releasePlayerCoroutine
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.internal.managers.ActivityComponentManager
import youtube.YoutubeFactory

class YoutubeActivityFullScreen : YoutubeBaseActivity() {

	lateinit var youtubeFullScreenController: FullscreenController

	lateinit var appsLifecycleObserver : AppLifecycleObserver

	init {
		// The activity's Hilt component sets both fields once a context is available.
		addOnContextAvailableListener { (ActivityComponentManager(this).generatedComponent() as YoutubeFactory).injectYoutubeActivityFullScreen(this) }
	}

	override fun onBackPressed() {
		super.onBackPressed()
		releasePlayerCoroutine(youtubeFullScreenController.player, youtubeFullScreenController)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Clearing the translucent flag and enabling system bar backgrounds is needed for the
		// colors set below to take effect on both bars.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
		window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
		window.navigationBarColor = ContextCompat.getColor(this, android.R.color.black)

		// With no view yet, finish() only schedules closing; the collectors below are still
		// registered.
		val contentView = youtubeFullScreenController.fullscreenViewStateFlow.value
		if(contentView != null){
			setContentView(contentView)
		}else{
			finish()
		}

		// A StateFlow hands its current value to a new collector, so a null present here also
		// reaches this check, and every later null emission ends the activity.
		youtubeFullScreenController.fullscreenViewStateFlow.onEach { view: View? ->
			if(view == null) {
				finish()
			}
		}.launchIn(lifecycleScope)

		// Each background event releases the player first and then finishes, so playback does not
		// go on behind the closing screen.
		appsLifecycleObserver.backgroundEventChannel.onEach {
			releasePlayerCoroutine(youtubeFullScreenController.player, youtubeFullScreenController)
			finish()
		}.launchIn(lifecycleScope)
	}

	override fun onDestroy() {
		super.onDestroy()
		// An Android View can have only one parent, and adding it elsewhere while it is still
		// attached throws. Removing it here leaves the controller's view free to be added again.
		val contentView = youtubeFullScreenController.fullscreenViewStateFlow.value
		if(contentView != null){
			val viewParent = contentView.parent
			if(viewParent is ViewGroup){
				viewParent.removeView(contentView)
			}
		}
	}
}
