// Stand-in for the obfuscated compose-destinations DestinationsNavigator, with its short names as extensions (import
// t50.a): a() = navigateUp (a guessed mapping; popBackStack is the other candidate), a(direction) = navigate.
package t50

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

typealias d_2 = DestinationsNavigator

fun DestinationsNavigator.a(): Boolean = navigateUp()
fun DestinationsNavigator.a(direction: Direction) = navigate(direction)
