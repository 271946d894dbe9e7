// Stand-in for the obfuscated compose-destinations DestinationsStringNavType (m = the nav type, h = serializeValue(name, value)).
package r50

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object d_2 {
    @JvmField val m = DestinationsStringNavType
    @JvmStatic fun h(argName: String, value: String?): String = m.serializeValue(argName, value)
}
