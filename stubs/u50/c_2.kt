// Stand-in for the obfuscated compose-destinations DestinationScope.
package u50

typealias c_2<T> = com.ramcosta.composedestinations.scope.DestinationScope<T>
