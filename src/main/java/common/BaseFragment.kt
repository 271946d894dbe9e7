package common

import com.badlogic.gdx.backends.android.AndroidFragmentApplication

/** The base of the app's full-screen game fragments: a libGDX fragment, so a game view can sit under Compose content. */
open class BaseFragment : AndroidFragmentApplication()
