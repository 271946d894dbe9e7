// Stand-in for the obfuscated compose-destinations DestinationsIntNavType (m = the nav type, g = read from a
// SavedStateHandle).
package r50

import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType

object c_2 {
    @JvmField val m = NavTypeStandIn(DestinationsIntNavType)
    @JvmStatic fun g(savedStateHandle: SavedStateHandle, key: String): Int? = m.get(savedStateHandle, key)
}
