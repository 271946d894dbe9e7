/*
 * Hosts the daily recap screen. onCreate switches the window to edge-to-edge drawing and inflates
 * daily_recap_activity. It then checks that the layout has a FragmentContainerView with id
 * container before using the inflated root as the content view. The activity also serves as the
 * libGDX fragment callbacks target.
 */
package com.selmenix.social.bralano

import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.selmenix.social.R
import common.BaseActivity
import common.InjectingActivity
import publicviewmodel.PublicViewModelFactoryProvider

// The activity's Hilt component (MainComponentImpl); its fragment component injects BralaNoFragment.
class BralaNoActivity : InjectingActivity<PublicViewModelFactoryProvider, BralaNoActivity>({ component, _ -> component.injectBralaNoActivity() }), AndroidFragmentApplication.Callbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val view = layoutInflater.inflate(R.layout.daily_recap_activity, null, false)
        // Fails fast with the resource name if the layout lacks the container that the fragment
        // goes into.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container) == null) {
            val resourceName = view.resources.getResourceName(R.id.container)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws ClassCastException if the layout root is not a FrameLayout.
        setContentView(view as FrameLayout)
    }

    // Required by AndroidFragmentApplication.Callbacks; the body is empty, so the game's exit
    // request does nothing here.
    override fun exit() {
    }

}
