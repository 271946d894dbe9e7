/*
 * A sealed set of ban-related modal variants, each carrying only the squad name and counts its
 * modal shows, so a when over the type covers every case without an else.
 * LastChanceBeforeRevokeAccess is the only variant without a squad name.
 */
package com.selmenix.squad.usecases

sealed class SquadBannedModalType {

    data class Timeout(
        val squadName: String,
        val deletedMessageReportLimit: Int
    ) : SquadBannedModalType()

    data class LastUserReportWarning(
        val squadName: String,
        val reportCount: Int,
        val daysInterval: Int
    ) : SquadBannedModalType()

    data class LastWarning(
        val squadName: String,
        val reportCount: Int,
        val daysInterval: Int
    ) : SquadBannedModalType()

    data class LastChanceBeforeRevokeAccess(
        val bannedCount: Int
    ) : SquadBannedModalType()

    data class Banned(
        val squadName: String,
        val reportCount: Int,
        val daysInterval: Int
    ) : SquadBannedModalType()
}
