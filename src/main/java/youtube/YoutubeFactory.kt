package youtube

import com.selmenix.feeddomain.ui.youtubeplayer.YoutubeActivityFullScreen

/** Entry point of the activity component that injects the full-screen YouTube player. */
interface YoutubeFactory {
    fun injectYoutubeActivityFullScreen(screen: YoutubeActivityFullScreen)
}
