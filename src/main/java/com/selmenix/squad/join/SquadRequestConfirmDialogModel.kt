/*
 * Holds the squad id that a confirmation dialog acts on.
 */
package com.selmenix.squad.join

data class SquadRequestConfirmDialogModel(
    val squadId: String,
)
