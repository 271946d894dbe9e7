/*
 * Forwards a row click to a ResultListener with the Country fixed at construction, not with
 * anything read from the view.
 */
package app.settings.region

import android.view.View
import app.listener.ResultListener
import app.locale.Country

class RegionClickListener(
    private val listener: ResultListener,
    private val country: Country
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener.onResult(country)
    }
}
