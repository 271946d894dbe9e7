/*
 * Shared toggle callback that ignores the value it is given.
 */
package feed.teams

object OnCheckIgnored { val noOpToggle: (Boolean) -> Unit = {} }
