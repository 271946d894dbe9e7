/*
 * One debug row's key, label, override-checkbox flag and switch value.
 */
package app.debug2

data class DebugLayoutState(val id: String, val title: String, val enable: Boolean, val state: Boolean)
