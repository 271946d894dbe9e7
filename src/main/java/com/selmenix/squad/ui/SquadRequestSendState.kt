/*
 * Holds the sender's display name and avatar string used in the request header row.
 */
package com.selmenix.squad.ui

data class SquadRequestSendState(
    val name: String,
    val avatar: String,
)
