// Stand-in for the obfuscated kotlinx-coroutines CoroutineScope.
package q70

typealias k0_2 = kotlinx.coroutines.CoroutineScope
