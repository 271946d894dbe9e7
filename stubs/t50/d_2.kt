// Stand-in for the obfuscated compose-destinations DestinationsNavigator.
package t50

typealias d_2 = com.ramcosta.composedestinations.navigation.DestinationsNavigator
