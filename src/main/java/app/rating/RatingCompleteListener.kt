/*
 * Tracks a native store rating event and sets RATING_NATIVE_DISPLAYED in the owner's shared
 * preferences when the review flow completes, without checking whether the task succeeded.
 */
package app.rating

import app.logging.Analytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class RatingCompleteListener(private val owner: StoreRatingController) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Analytics.trackEvent(ShowStoreRatingEvent(true))
        owner.storeRatingRules.sharedPreferences.prefs.edit()
            .putBoolean("RATING_NATIVE_DISPLAYED", true)
            .apply()
    }
}
