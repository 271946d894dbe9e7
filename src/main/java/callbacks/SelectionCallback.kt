/*
 * Functional interface whose invoke receives an OtpRewardType; lambdas can implement it.
 */
package callbacks

import otpreward.OtpRewardType

fun interface SelectionCallback {
    operator fun invoke(param: OtpRewardType)
}
