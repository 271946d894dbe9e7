package app.referral2

import app.logging.AnalyticsEvent

/**
 * Event sent when a referrer claims a prize.
 *
 * @param step The step number of the claimed prize.
 *
 * @param referredFriendsClaimed Number of referred friends claimed.
 * This field is only sent when step equals 6.
 *
 */
internal class ClaimReferrerPrizeEvent(
    step: Int,
    referredFriendsClaimed: Int?
) : AnalyticsEvent(
    name = "claim referrer prize",
    parameters =
        if (step == 6 && referredFriendsClaimed != null) {
            /**
             * Both values are sent as strings, e.g. step 6 with 3 friends gives "6" and "3".
             */
            mapOf(
                "step nb" to step.toString(),
                "nb referred friends claimed" to referredFriendsClaimed.toString()
            )
        } else {
            // Any other step, or step 6 with a null count, omits the friend count.
            mapOf("step nb" to step.toString())
        }
)
