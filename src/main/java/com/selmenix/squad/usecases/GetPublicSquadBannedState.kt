/*
 * Decides which moderation modals to show for a user's public squad and emits them on a shared
 * flow. update() reads per-squad "already shown" flags from a JSON list in SharedPrefs and checks
 * its cases in a fixed order: last warning, banned, last chance, timeout, then user-report
 * warning. It records each flag through updatePrefs before emitting. One call may emit several
 * modals. Timeout display state lives separately in SquadSharedPrefs.
 */
package com.selmenix.squad.usecases

import com.selmenix.data.managers.SharedPrefs
import app.util.orFalse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.logging.reportFailure
import app.squad.model.UserPublicSquad
import app.squads.SquadsRepository
import timeout.isTimedOut
import org.threeten.bp.LocalDateTime as DateTime
import app.ui4.upsert

class GetPublicSquadBannedState(
    private val sharedPrefs: SharedPrefs,
    private val json: Json,
    private val squadManager: SquadsRepository,
    private val squadSharedPrefs: SquadSharedPrefs,
) {

    /**
     * Created with no replay or buffer, so values emitted while nothing collects are dropped, and
     * emit suspends until each active collector takes the value.
     */
    private val _state: MutableSharedFlow<SquadBannedModalType> = MutableSharedFlow()
    val state: SharedFlow<SquadBannedModalType> = _state

    /**
     * Yields an empty list when the key is missing or blank, or when decoding throws; decode
     * failures are swallowed without being reported.
     */
    private fun getSharedPrefModel(): List<PublicSquadBannedPrefModel> {
        val stringList = sharedPrefs.getString(EXTRA) ?: ""

        val squadBanList: List<PublicSquadBannedPrefModel>? = runCatching {
            if (stringList.isNotEmpty()) {
                json.decodeFromString<List<PublicSquadBannedPrefModel>>(stringList)
            } else {
                null
            }
        }.getOrNull()

        return squadBanList ?: emptyList()
    }

    /**
     * If encoding fails, the failure is reported and an empty string is stored, which
     * getSharedPrefModel reads back as an empty list, so every stored flag is lost.
     */
    private fun setSharedPrefModel(squadBanPrefsList: List<PublicSquadBannedPrefModel>) {
        val stringList = kotlin.runCatching {
            json.encodeToString(squadBanPrefsList)
        }
        stringList.reportFailure()
        sharedPrefs.setPref(EXTRA, stringList.getOrNull() ?: "")
    }

    /**
     * A squad with no entry gets flags derived from the modal type. An existing entry, matched by
     * publicId, is copied with only that type's flags turned on, so flags are never cleared here.
     * Ban on an existing entry also sets hasShownUserReportWarning.
     */
    private fun updatePrefs(publicId: String, report: ModalsType) {
        val model = PublicSquadBannedPrefModel(
            publicId,
            hasShownLastWarning = (report == ModalsType.Report || report == ModalsType.Ban),
            hasShownBannedNotice = (report == ModalsType.Ban),
            hasShownLastChance = (report == ModalsType.Revoke),
            hasShownUserReportWarning = (report == ModalsType.UserReport),
        )

        val updatedList = getSharedPrefModel().upsert(model, {
            when (report) {
                ModalsType.Report -> it.copy(hasShownLastWarning = true)
                ModalsType.Ban -> it.copy(
                    hasShownLastWarning = true,
                    hasShownBannedNotice = true,
                    hasShownUserReportWarning = true
                )

                ModalsType.Revoke -> it.copy(hasShownLastChance = true)
                ModalsType.UserReport -> it.copy(hasShownUserReportWarning = true)
            }
        }, { it.publicId == publicId })

        setSharedPrefModel(updatedList)
    }

    suspend fun update(userPublicSquad: UserPublicSquad) {
        // A snapshot taken once per call; writes made by updatePrefs later in this call do not
        // change it.
        val publicSquadPref = getSharedPrefModel().firstOrNull { it.publicId == userPublicSquad.squad.publicId }

        // Fires when one more deleted message would reach the limit, for example count 4 with
        // limit 5, and only while not banned. Prefs are written every time this holds, but the
        // modal is emitted only if not shown before.
        if (userPublicSquad.deletedMessageCount + 1 == userPublicSquad.deletedMessageReportLimit && userPublicSquad.bannedAt == null) {
            val squad = userPublicSquad.squad
            updatePrefs(squad.publicId, ModalsType.Report)
            if (!publicSquadPref?.hasShownLastWarning.orFalse()) {
                _state.emit(
                    SquadBannedModalType.LastWarning(
                        squad.squadName,
                        userPublicSquad.deletedMessageCount,
                        userPublicSquad.deletedMessageDays
                    )
                )
            }
        }

        // Emitted once per squad, gated by hasShownBannedNotice.
        if (userPublicSquad.bannedAt != null && !publicSquadPref?.hasShownBannedNotice.orFalse()) {
            val squad = userPublicSquad.squad
            updatePrefs(squad.publicId, ModalsType.Ban)
            _state.emit(
                SquadBannedModalType.Banned(
                    squad.squadName,
                    userPublicSquad.deletedMessageCount,
                    userPublicSquad.deletedMessageDays
                )
            )
        }

        // Counts banned squads across the repository's current combined list, not just this squad.
        // For example, two other squads banned and this one not gives
        // LastChanceBeforeRevokeAccess(2), shown once.
        val bannedCount =
            squadManager.combinedSquadsFlow.value
                .count { it.bannedAt != null }
        if (bannedCount > 0) {
            if (!publicSquadPref?.hasShownLastChance.orFalse() && userPublicSquad.bannedAt == null) {
                updatePrefs(userPublicSquad.squad.publicId, ModalsType.Revoke)
                _state.emit(
                    SquadBannedModalType.LastChanceBeforeRevokeAccess(bannedCount)
                )
            }
        }

        if (userPublicSquad.isTimedOut) {
            // The Timeout modal shows once per distinct lastMessageDeleted value. A null value is
            // stored as DateTime.MIN.
            val lastMessage =  squadSharedPrefs.lastMessageDeletedDisplayed(userPublicSquad.squad.publicId)
            if (lastMessage != userPublicSquad.lastMessageDeleted) {
                val squad = userPublicSquad.squad
                squadSharedPrefs.setLastMessageDeletedDisplayed(
                    userPublicSquad.squad.publicId,
                    userPublicSquad.lastMessageDeleted ?: DateTime.MIN)
                _state.emit(
                    SquadBannedModalType.Timeout(
                        squad.squadName,
                        userPublicSquad.deletedMessageLimit
                    )
                )
            }
        }

        // Requires a stored entry for this squad, so the warning is skipped when none exists yet.
        // Example: 2 reports with a limit of 3 triggers it.
        if (userPublicSquad.userReportsCount+1 == userPublicSquad.userReportsLimit && publicSquadPref != null) {
            if (!publicSquadPref.hasShownUserReportWarning) {
                val squad = userPublicSquad.squad
                updatePrefs(squad.publicId, ModalsType.UserReport)
                _state.emit(
                    SquadBannedModalType.LastUserReportWarning(
                        squad.squadName,
                        userPublicSquad.userReportsCount,
                        userPublicSquad.deletedMessageDays
                    )
                )
            }
        }
    }

    /**
     * Selects which shown-flags updatePrefs sets.
     */
    enum class ModalsType {
        Report,
        Ban,
        Revoke,
        UserReport,
    }

    companion object {
        /**
         * SharedPrefs key holding the JSON-encoded list of per-squad flags.
         */
        const val EXTRA = "GetPublicSquadBannedStateExtra"
    }
}
