// Stand-in for the obfuscated compose-destinations DestinationsStringNavType (m = the nav type, h = serializeValue(name, value),
// g = read from a SavedStateHandle).
package r50

import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object d_2 {
    @JvmField val m = NavTypeStandIn(DestinationsStringNavType)
    @JvmStatic fun h(argName: String, value: String?): String = DestinationsStringNavType.serializeValue(argName, value)
    @JvmStatic fun g(savedStateHandle: SavedStateHandle, key: String): String? = m.get(savedStateHandle, key)
}
