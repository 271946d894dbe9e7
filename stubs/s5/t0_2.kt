// Stand-in for the obfuscated androidx.navigation NavType (k = StringType, a = read the argument from a bundle).
package s5

import android.os.Bundle
import androidx.navigation.NavType

object t0_2 {
    object k {
        @JvmStatic fun a(bundle: Bundle, key: String): String? = NavType.StringType[bundle, key]
    }
}
