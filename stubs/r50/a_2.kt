// Stand-in for the obfuscated compose-destinations DestinationsBooleanNavType (m = the nav type, g = read from a
// SavedStateHandle).
package r50

import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

object a_2 {
    @JvmField val m = NavTypeStandIn(DestinationsBooleanNavType)
    @JvmStatic fun g(savedStateHandle: SavedStateHandle, key: String): Boolean? = m.get(savedStateHandle, key)
}
