package app.experiment

import app.game.ExperimentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

open class Experiment<T : ExperimentValue>(
    val experimentManager: ExperimentManager,
    val key: String,
    val defaultValue: T,
    val values: ArrayList<T>
) {
    val state = MutableStateFlow(
        resolve()
    )

    // Re-resolves the value whenever the experiment manager reports an update
    val valueFlow: Flow<T> = experimentManager.updates.map {
        state.value = resolve()
        state.value
    }.onStart {
        // A freshly resolved value is emitted first, ahead of any update.
        emit(resolve())
    }

    /**
     * A missing variant, or one matching no value's key, resolves to defaultValue. The first match
     * wins.
     */
    fun resolve(): T {
        val value = experimentManager.assignments.getAssignment(key).variant
        return if (value != null) {
            values.firstOrNull {
                it.key == value
            } ?: defaultValue
        } else defaultValue
    }
}
