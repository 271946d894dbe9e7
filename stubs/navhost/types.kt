// Stands in for compose-destinations' types under the navhost names that NavHostContent gives them: the route the host
// starts on (NavBackStackEntry = Route) and the host's engine (NavHostState = NavHostEngine).
package navhost

typealias NavBackStackEntry = com.ramcosta.composedestinations.spec.Route
typealias NavHostState = com.ramcosta.composedestinations.spec.NavHostEngine
