package app.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Holds the rules whose shared preferences the review listeners write to.
 */
class StoreRatingController(val storeRatingRules: StoreRatingRules) {
    /** Asks Play for the review info, then launches the in-app review on activity (ReviewFlowListener). */
    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, activity, this))
    }
}
