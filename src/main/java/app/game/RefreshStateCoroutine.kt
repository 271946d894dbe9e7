/*
 * Runs one refresh pass over an ExperimentManager. It calls analytics.b with an optional avatar
 * type and, only if that call succeeds, rewrites every toggle flag and selection state from
 * per-key variants. A failing call prints its stack trace and returns, which leaves the states,
 * refreshed and ready untouched.
 */
package app.game

import z8.q_2

internal class RefreshStateCoroutine(
    private val avatarTypeId: String?,
    private val outer: ExperimentManager
) {

    suspend fun refresh() {
        // A null id skips building and passes null on.
        val avatarType = avatarTypeId
            ?.let { q_2.a_2().apply { a = it }.a() }

        val clientResult = runCatching {
            outer.analytics.b(avatarType).get()
        }

        clientResult.exceptionOrNull()?.printStackTrace()
        val client = clientResult
            .getOrElse { return }

        for (toggle in outer.toggles) {
            val variant = toggle.owner.analytics.a(toggle.key.name)
            // The flag is true only when the variant's a equals "on"; any other value turns it
            // false.
            toggle.flag.value = variant.a == "on"
        }

        for (selection in outer.selections) {
            val source = selection.owner
            val variant = source.analytics.a(selection.item.key)
            // A variant that is not "on" clears the selection to null.
            if (variant.a != "on") {
                selection.state.value = null
            } else {
                // A switched-on variant without payload leaves the current value untouched
                val extra = variant.b
                if (extra != null) selection.state.value = selection.item.mapper(extra.toString(), source.json)
            }
        }

        outer.refreshed.emit(Unit)
        // Ready is set after the emit, so a reader that sees true finds every state already
        // written.
        outer.ready.value = true
    }
}
