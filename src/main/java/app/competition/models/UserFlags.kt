/*
 * Holds a single user flag that selects the newer core mechanics.
 */
package app.competition.models

data class UserFlags(val isUsingNewCoreMechanics: Boolean)
