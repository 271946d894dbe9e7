/*
 * Each invoke starts BralaNoActivity from the given context with a plain explicit intent.
 */
package com.selmenix.social.ui

import android.content.Context
import android.content.Intent
import com.selmenix.social.bralano.BralaNoActivity

internal class OpenBralaNoLambda(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, BralaNoActivity::class.java))
    }
}
