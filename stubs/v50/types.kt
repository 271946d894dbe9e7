// Stand-ins for the obfuscated compose-destinations spec types (c = DestinationStyle, p = Direction, s = NavGraphSpec, u = Route;
// b = DestinationSpec is in b_2.kt).
package v50

typealias c_2 = com.ramcosta.composedestinations.spec.DestinationStyle
typealias p_2 = com.ramcosta.composedestinations.spec.Direction
typealias s_2 = com.ramcosta.composedestinations.spec.NavGraphSpec
typealias u_2 = com.ramcosta.composedestinations.spec.Route
