// Stand-in for the obfuscated compose-destinations Direction factory (a = Direction(route)).
package v50

import com.ramcosta.composedestinations.spec.Direction

object r_2 {
    @JvmStatic fun a(route: String): Direction = Direction(route)
}
