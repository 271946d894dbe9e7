package holder

import com.selmenix.social.MainActivity

/** Entry point of the activity component that injects MainActivity. */
interface ScreenStateHolder {
    fun injectMainActivity(activity: MainActivity)

    fun injectMainActivity(activity: com.selmenix.social.ui.MainActivity)
}
