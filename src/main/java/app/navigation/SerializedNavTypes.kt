/*
 * Exposes one shared enum nav type for BonusLevel values, built from the enum's class object.
 */
package app.navigation

import app.boost.BonusLevel
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

object SerializedNavTypes {
    val serializedNavType = DestinationsEnumNavType<BonusLevel>(BonusLevel::class.java)
}
