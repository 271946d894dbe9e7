package app.youtube

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selmenix.feeddomain.ui.youtubeplayer.YoutubeActivityFullScreen

fun enterFullscreenCoroutine(
    controller: FullscreenController,
    view: View,
    player: e50.e_2,
    activity: Activity
) {
    // The view and player are set before the activity starts, so both are in place when it
    // launches.
    controller.fullscreenViewState.value = view
    controller.player = player

    activity.startActivity(Intent(activity, YoutubeActivityFullScreen::class.java))
}
