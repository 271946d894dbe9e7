/*
 * These defaults hold until the first combined emission: zero counts, a limit of five messages and
 * three user reports.
 */
package com.selmenix.squad.settings.publicsquadsstats

import app.squad.model.PublicStatus

data class PublicSquadProfileStatsViewUiState(
    val reportCount: Int = 0,
    val userAvatar: String = "",
    val userName: String = "",
    val totalSteps: Int = 5,
    val status: PublicStatus = PublicStatus.Starter,
    val reportUserCount: Int = 0,
    val reportUserLimit: Int = 3
)
