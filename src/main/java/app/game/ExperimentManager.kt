package app.game

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Feature flags and experiments. Each one reads the variant assigned to its key, kept in the
 * "experiments" preferences (the assignment service is not part of the app); a key with no
 * variant gives the flag's default.
 */
class ExperimentManager(context: Context) {

    /** One experiment: its key, its value when unassigned and how a variant reads. */
    class Flag<T>(val key: String, val defaultValue: T, val parse: (String) -> T)

    object ExperimentFlag {
        val CLUB_BENEFITS_DISPLAY = on("club_benefits_display")
        val SHOW_GAME_THREAD = on("show_game_thread")
        val GAME_THREAD_EVENTS = on("game_thread_events")
        val RECAP_2023 = on("recap_2023")
    }

    object Experiment {
        val GAME_THREAD_EVENTS = ExperimentFlag.GAME_THREAD_EVENTS
        val RECAP_2023 = ExperimentFlag.RECAP_2023
        val DAILY_PACK_AD_REWARDED = on("daily_pack_ad_rewarded")
        val CardUpgradeItem = Flag<String?>("card_upgrade_item", null) { it }
    }

    data class Assignment(val variant: String?)

    inner class Assignments {
        fun getAssignment(key: String) = Assignment(prefs.getString(key, null))
    }

    private val prefs = context.getSharedPreferences("experiments", Context.MODE_PRIVATE)

    val assignments = Assignments()

    /** Emits when the assignments may have changed, e.g. for another user. */
    val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    var userId: String? = null
        private set

    fun setUserId(id: String?) {
        userId = id
        updates.tryEmit(Unit)
    }

    fun identify(id: String?) = setUserId(id)

    fun <T> get(flag: Flag<T>): T = assignments.getAssignment(flag.key).variant?.let(flag.parse) ?: flag.defaultValue

    fun isEnabled(flag: Flag<Boolean>): Boolean = get(flag)

    fun <T> observe(flag: Flag<T>): Flow<T> = updates.onStart { emit(Unit) }.map { get(flag) }

    fun <T> observeFlag(flag: Flag<T>): Flow<T> = observe(flag)

    fun <T> getFlag(flag: Flag<T>): Flow<T> = observe(flag)

    private companion object {
        fun on(key: String) = Flag(key, false) { it == "on" || it == "true" }
    }
}
