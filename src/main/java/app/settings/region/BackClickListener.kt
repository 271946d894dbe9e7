/*
 * Wraps a no-argument callback as a View click listener; the clicked view is ignored.
 */
package app.settings.region

import android.view.View

class BackClickListener(private val backRequest: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        backRequest()
    }
}
