// Stand-in for the obfuscated androidx.navigation navArgument builder (a = navArgument, b = set the argument's type,
// Builder.a = set its default value).
package s5

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

object g_2 {
    class Builder(@JvmField val raw: NavArgumentBuilder) {
        fun b(type: NavType<*>) { raw.type = type }
        fun a(value: Any?) { raw.defaultValue = value }
    }

    @JvmStatic fun a(name: String, builder: Builder.() -> Unit): NamedNavArgument = navArgument(name) { Builder(this).builder() }
}
