package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx's MutableStateFlow under the name the repositories and state holders give it. */
typealias MutableStateFlow3<T> = MutableStateFlow<T>

/** A MutableStateFlow3 holding [value] to start with. */
fun <T> MutableStateFlow3(value: T): MutableStateFlow3<T> = MutableStateFlow(value)

/** Builds the state flows that view models and managers hold. */
object StateFlowFactory {
    fun <T> create(value: T): MutableStateFlow3<T> = MutableStateFlow(value)

    fun <T> createStateFlow(value: T): MutableStateFlow3<T> = MutableStateFlow(value)
}
