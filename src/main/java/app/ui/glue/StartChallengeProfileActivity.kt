/*
 * Launches ChallengeDetailsActivity for the given challengeId with the origin fixed to the string
 * "PROFILE", whereas in StartChallengeDetailsActivity the caller supplies the origin.
 */
package app.ui.glue

import android.content.Context
import app.callbacks.StringAction
import com.selmenix.challenges.details.ChallengeDetailsActivity

class StartChallengeProfileActivity(private val context: Context) : StringAction {
    override fun invoke(challengeId: String) {
        context.startActivity(
            ChallengeDetailsActivity.newIntent(
                context,
                challengeId,
                "PROFILE",
            ),
        )
    }
}
