/*
 * Tracks whether a user token is stored and gates launch flows on it. betEnabled is read from the
 * token at construction and re-read only through refreshBetEnabled, for instance from
 * RefreshLaunchFlagLambda. launchState and firstLaunchState combine the true-only signals with
 * lifecycle events, so neither emits until both have emitted.
 */
package app.launch

import account.sync.SharedPrefsStore
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class LaunchController(
    val sharedPrefs: SharedPrefs,
    val lifecycleObserver: AppLifecycleObserver,
    val authSharedPrefs: SharedPrefsStore,

    ) {
    private val scope = GlobalScope
    private val betEnabled = MutableStateFlow(
        sharedPrefs.getUserToken().isNotEmpty()
    )

    /**
     * StateFlow skips equal values, so this emits Unit once per change to true, plus once at
     * collection if already true.
     */
    fun betEnabledFlow() = UnitFlow(TrueOnlyFlow(betEnabled))

    val betEnabledState = betEnabled

    suspend fun refreshBetEnabled() {
        betEnabled.value = sharedPrefs.getUserToken().isNotEmpty()
    }

    val launchState = combine(
        betEnabledFlow(),
        lifecycleObserver.lifecycleEvents()
    ) { _, _ -> }

    // Emits whether this is the first launch and clears the stored flag once it is set
    val firstLaunchState = combine(
        betEnabledFlow(),
        lifecycleObserver.lifecycleEvents()
    ) { _, _ ->
        val firstLaunch = authSharedPrefs.preferences.getBoolean(
            "first_launch",
            authSharedPrefs.sharedPrefs.getUserToken().isEmpty()
        )
        // Example: flag unset and token empty gives true, which is then stored as false, so the
        // next combined event yields false.
        if (authSharedPrefs.preferences.getBoolean(
                "first_launch",
                authSharedPrefs.sharedPrefs.getUserToken().isEmpty()
            )
        ) {
            authSharedPrefs.preferences.edit().putBoolean("first_launch", false).apply()
        }
        firstLaunch
    }
}
