/*
 * Default screen state: both rows unchecked and off, with ids matching the handlers' keys.
 */
package app.debug2

data class DebugScreenState(
    val league: DebugLayoutState = DebugLayoutState("LEAGUE", "League", false, false),
    val dranoVio: DebugLayoutState = DebugLayoutState("PRIVATE_CHALLENGE", "Private Challenge", false, false)
)
