/*
 * Finishes the held profile activity when invoked as a callback.
 */
package com.selmenix.profile.user.publicuser

class FinishActivity(private val activity: PublicProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
