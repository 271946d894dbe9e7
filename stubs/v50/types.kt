// Stand-ins for the obfuscated compose-destinations spec types (b = DestinationSpec, c = DestinationStyle, p = Direction, s = NavGraphSpec, u = Route).
package v50

typealias b_2<T> = com.ramcosta.composedestinations.spec.DestinationSpec<T>
typealias c_2 = com.ramcosta.composedestinations.spec.DestinationStyle
typealias p_2 = com.ramcosta.composedestinations.spec.Direction
typealias s_2 = com.ramcosta.composedestinations.spec.NavGraphSpec
typealias u_2 = com.ramcosta.composedestinations.spec.Route
