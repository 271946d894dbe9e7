/*
 * Inflates layout/splash_screen with no parent and wraps its root view; the binding holds no child
 * views.
 */
package gc

import android.view.LayoutInflater
import android.view.View
import com.selmenix.squad.R

/**
 * View binding of layout/splash_screen.
 */
class SplashScreenBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater): SplashScreenBinding =
            SplashScreenBinding(inflater.inflate(R.layout.splash_screen, null, false))
    }
}
