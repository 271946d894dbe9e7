// Stands in for Compose UI's ToggleableState (On, Off, Indeterminate) under its short name (the real type).
package q2

typealias a_2 = androidx.compose.ui.state.ToggleableState
