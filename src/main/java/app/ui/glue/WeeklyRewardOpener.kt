/*
 * Starts WeeklyRewardActivity from the held Context with an explicit Intent whose "ORIGIN" extra
 * is always "shop", on each call of the VoidAction callback.
 */
package app.ui.glue

import android.content.Context
import android.content.Intent
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import callbacks.VoidAction

class WeeklyRewardOpener(private val context: Context) : VoidAction {
    override fun invoke() {
        val context = context
        val intent = Intent(context, WeeklyRewardActivity::class.java)
        intent.putExtra("ORIGIN", "shop")
        context.startActivity(intent)
    }
}
