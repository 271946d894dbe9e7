/*
 * Serializable record of four flags marking which ban-related notices were already shown for the
 * squad with this publicId.
 */
package com.selmenix.squad.usecases

import kotlinx.serialization.Serializable

@Serializable
data class PublicSquadBannedPrefModel(
    val publicId: String,
    val hasShownLastWarning: Boolean,
    val hasShownBannedNotice: Boolean,
    val hasShownLastChance: Boolean,
    val hasShownUserReportWarning: Boolean,
)
