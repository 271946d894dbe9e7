/*
 * Holds one shared navigation type for passing BetLimit enum arguments.
 */
package app.registry

import club.zenvinex.BetLimit
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

object ClassRegistry {
    val classRef = DestinationsEnumNavType(BetLimit::class.java)
}
