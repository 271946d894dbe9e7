/*
 * Holds per-sport recap entries, defaulting to an empty list.
 */
package recap2

data class BrireFen(val sports: List<BrireFenSport> = emptyList())
