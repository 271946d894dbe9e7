/*
 * Launches ChallengeDetailsActivity with both strings from TwoStringCallback, passing challengeId
 * and then origin to newIntent and starting the result from the held Context.
 */
package app.ui.glue

import android.content.Context
import app.navigation.callbacks.TwoStringCallback
import com.selmenix.challenges.details.ChallengeDetailsActivity

class StartChallengeDetailsActivity(private val context: Context) : TwoStringCallback {
    override fun invoke(challengeId: String, origin: String) {
        context.startActivity(
            ChallengeDetailsActivity.newIntent(
                context,
                challengeId,
                origin,
            ),
        )
    }
}
