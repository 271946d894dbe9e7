/*
 * Decides whether to show the trends-squads modal and publishes the answer through a StateFlow, as
 * well as returning it. Each invoke checks three things: that the trends list is non-empty, that
 * the user has no public squad, and the dismissal history kept in shared preferences. dismissModal
 * writes that history, which the next invoke reads. After more than three dismissals the modal is
 * never shown again. Otherwise it waits 15 days after the last dismissal.
 */
package com.selmenix.squad.usecases

import com.selmenix.data.managers.SharedPrefs
import app.ui.spanned.orZero
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.log.AppLog
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import app.ui4.parseIntOrDefault
import squad3.SquadLightModel
import app.squads.SquadsRepository

class ShouldShowTrendsSquadsUseCase(
    private val sharedPrefs: SharedPrefs,
    private val squadManager: SquadsRepository,
) {

    private val _shouldShowTrendsSquads = MutableStateFlow(false)
    val shouldShowTrendsSquads: StateFlow<Boolean> = _shouldShowTrendsSquads

    suspend operator fun invoke(trendsSquads: List<SquadLightModel>): Boolean {

        val isSquadsAvailable = trendsSquads.isNotEmpty()

        // The user's squads are only looked up when trends squads are available
        val shouldShow = if (isSquadsAvailable) {
            val userSquads = squadManager.getUserSquads()
            // A user counts as already a member when any of their squads is public, so an empty
            // squad list lets the check pass.
            val isUserAlreadyMember = userSquads.any { it.isPublic }
            !isUserAlreadyMember && shouldDisplayModal()
        } else {
            false
        }

        // Emitting before returning keeps collectors of shouldShowTrendsSquads in step with the
        // value the caller gets.
        _shouldShowTrendsSquads.emit(shouldShow)

        return shouldShow
    }

    private fun shouldDisplayModal(): Boolean {

        // Counts 0 to 3 still allow the modal, but from the fourth dismissal (count 4) it is never
        // shown again.
        if (dismissModalCount > 3) return false

        if (lastDismissedModalDate == null) return true

        // Shown once the last dismissal is at least 15 days old
        val lastDate = lastDismissedModalDate
        // Example: if the modal was dismissed on day 1 at noon, plusDays(15) gives day 16 at noon,
        // and from that instant on the modal is allowed again.
        return lastDate != null && !lastDate.plusDays(15).isAfter(LocalDateTime.now())
    }

    suspend fun dismissModal() {
        lastDismissedModalDate = LocalDateTime.now()
        dismissModalCount += 1
        _shouldShowTrendsSquads.emit(false)
    }

    var dismissModalCount: Int
        get() {
            val count =
                sharedPrefs.getString(SHOW_TRENDS_SQUADS_COUNT_EXTRA)?.let { it.parseIntOrDefault(0) }.orZero()
            return count
        }
        set(value) {
            sharedPrefs.setPref(SHOW_TRENDS_SQUADS_COUNT_EXTRA, value.toString())
        }

    var lastDismissedModalDate: LocalDateTime?
        get() {
            val dateString = sharedPrefs.getString(SHOW_TRENDS_SQUADS_DATE_EXTRA)
            return if (dateString != null) {
                try {
                    // This first tries the pattern the setter writes. A string in ISO offset form
                    // fails here and is converted to a local time in the device's zone instead.
                    LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd:HH:mm:ss"))
                } catch (e: Exception) {
                    try {
                        val offsetDateTime = OffsetDateTime.parse(dateString)
                        val timeZone = ZoneId.systemDefault()
                        offsetDateTime.atZoneSameInstant(timeZone).toLocalDateTime()
                    } catch (e: Exception) {
                        // If both formats fail, the date reads as null, which shouldDisplayModal
                        // treats as never dismissed.
                        AppLog.e("🕰 Date Format Exception: \n$e")
                        null
                    }
                }
            } else {
                null
            }
        }
        set(value) {
            val dateString = if (value != null) {
                value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH:mm:ss"))
            } else {
                // Assigning null stores the current time rather than clearing the key, so this
                // setter cannot reset the date to null.
                LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd:HH:mm:ss"))
            }
            sharedPrefs.setPref(SHOW_TRENDS_SQUADS_DATE_EXTRA, dateString)
        }

    companion object {
        /**
         * Stored data is read back by these exact key strings, so changing them drops any existing
         * dismissal history.
         */
        const val SHOW_TRENDS_SQUADS_DATE_EXTRA = "SHOW_TRENDS_SQUADS_DATE_EXRA"
        const val SHOW_TRENDS_SQUADS_COUNT_EXTRA = "SHOW_TRENDS_SQUADS_COUNT_EXRA"
    }
}
