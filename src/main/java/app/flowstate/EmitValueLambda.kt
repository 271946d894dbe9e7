/*
 * Suspending callable that, when invoked, emits its stored event into the holder's shared events
 * flow.
 */
package app.flowstate

internal class EmitValueLambda<S : Any, E : Any>(
    holder: UiStateHolder<S, E>,
    value: E,
) {
    private val holder: UiStateHolder<S, E> = holder
    private val value: E = value
 suspend operator fun invoke() {
     var holder = this.holder
     val value = this.value
     holder.mutableEvents.emit(value)
}
}
