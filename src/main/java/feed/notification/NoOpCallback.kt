/*
 * A vote callback that ignores its arguments, so SubmitVote's follow-up applyCommentVote starts no
 * further submission.
 */
package feed.notification

object NoOpCallback : Function2<Boolean, String, Unit> {
    override fun invoke(isAdding: Boolean, feedId: String) {}
}
