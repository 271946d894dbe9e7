/*
 * Wraps SharedPreferences so challenge helpers such as markChallengeSeen share one store.
 */
package app.partnership

import android.content.SharedPreferences

class ChallengePreferences(val sharedPreferences: SharedPreferences)
