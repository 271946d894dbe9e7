/*
 * ShowSquadDetail carries only the id of the squad to open.
 */
package com.selmenix.squad

sealed class SquadViewModelUiEffect {
  data class ShowSquadDetail(
    val squadId: String,
  ) : SquadViewModelUiEffect()
}
