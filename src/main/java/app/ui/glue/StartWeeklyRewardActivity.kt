/*
 * Starts WeeklyRewardActivity with an explicit Intent whose only extra is the caller's origin
 * string.
 */
package app.ui.glue

import android.content.Context
import android.content.Intent
import app.navigation.callbacks.StringCallback2
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity

class StartWeeklyRewardActivity(private val context: Context) : StringCallback2 {
    override fun invoke(origin: String) {
        context.startActivity(
            Intent(context, WeeklyRewardActivity::class.java).apply {
                // Any reader of this extra must use the identical "ORIGIN" key to find the value.
                putExtra("ORIGIN", origin)
            },
        )
    }
}
