// Stand-ins for the obfuscated androidx.navigation types (a0 = NavDeepLink, f = NamedNavArgument, l = NavBackStackEntry, l0 = NavHostController).
package s5

typealias a0_2 = androidx.navigation.NavDeepLink
typealias f_2 = androidx.navigation.NamedNavArgument
typealias l_2 = androidx.navigation.NavBackStackEntry
typealias l0_2 = androidx.navigation.NavHostController
