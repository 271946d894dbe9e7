package app.ui.glue

import android.view.View

class RestartClickListener(private val appUpdateManager: rd.b_2) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view is ignored; every click makes the same call.
        appUpdateManager.c()
    }
}
