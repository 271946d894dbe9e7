/*
 * Merges a nullable debug override from the league preferences with the current user's
 * isUsingNewCoreMechanics flag, and a non-null override always wins. It exposes the merged result
 * twice: as a lazily shared StateFlow and as a cold Flow. The two private mapper classes have
 * identical bodies.
 */
package app.debug

import account.sync.UserSync
import app.competition.models.UserModel
import app.debug3.DebugLeaguePrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class DebugFlags(
    debugManager: DebugLeaguePrefs,
    userManager: UserSync
) {
    /**
     * Starts collecting on the first subscriber and, being in GlobalScope, never stops, so it
     * holds false until then. With override null and user flag true it yields true; with override
     * false it yields false whatever the user flag is.
     */
    val debugEnabled: StateFlow<Boolean> = debugManager.leagueFlow
        .combine(
            // The user's flag counts as off until the first user arrives
            DebugFlowMapper(userManager.sessionJob).onStart { emit(false) }
        ) { debugOverride, sessionFlag ->
            debugOverride ?: sessionFlag
        }
        .stateIn(
            scope = GlobalScope,
            started = SharingStarted.Lazily,
            initialValue = false
        )

    /**
     * Cold, so each collector subscribes to both sources again, and without onStart nothing is
     * emitted until a user arrives.
     */
    val debugEnabledUpdates: Flow<Boolean> = debugManager.leagueFlow
        .combine(UserFlowMapper(userManager.sessionJob)) { override, session ->
            override ?: session
        }

    // Maps each user to its debug flag
    private class DebugFlowMapper(
        private val upstream: Flow<UserModel>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { user ->
                collector.emit(user.flags.isUsingNewCoreMechanics)
            }
        }
    }

    private class UserFlowMapper(
        private val upstream: Flow<UserModel>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { user ->
                collector.emit(user.flags.isUsingNewCoreMechanics)
            }
        }
    }
}
