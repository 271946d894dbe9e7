// Stand-in for the obfuscated compose-destinations DestinationScope (c_2) and, a guessed mapping, its animated
// variant AnimatedDestinationScope (a_2).
package u50

typealias c_2<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>
typealias a_2<T> = com.ramcosta.composedestinations.scope.AnimatedDestinationScope<T>
