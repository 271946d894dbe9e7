package common

import androidx.fragment.app.FragmentActivity

/** The base of the app's full-screen activities: a FragmentActivity, so both Compose content and fragments can be shown. */
open class BaseActivity : FragmentActivity()
