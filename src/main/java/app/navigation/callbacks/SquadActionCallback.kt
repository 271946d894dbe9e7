/*
 * Callback taking an OtpSource and a nullable OtpRewardType.
 */
package app.navigation.callbacks

import app.tracking.OtpSource
import otpreward.OtpRewardType

fun interface SquadActionCallback {
    operator fun invoke(action: OtpSource, entity: OtpRewardType?)
}
