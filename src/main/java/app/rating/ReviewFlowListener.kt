package app.rating

import android.app.Activity
import app.log.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

// Launches the in-app review once the review info request has finished
internal class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val owner: StoreRatingController
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // On success the result is expected non-null; the assertion throws otherwise.
            val reviewInfo = task.result!!

            // The completion listener runs when the flow ends, whatever the user did in it.
            manager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener(RatingCompleteListener(owner))
        } else {
            // Logs the review error code for a ReviewException; any other failure is logged
            // as the exception itself.
            val reviewErrorCode =
                (task.getException() as? ReviewException)?.errorCode ?: task.getException()
            AppLog.forest.error("showRatingDialog Error: $reviewErrorCode")
        }
    }
}
