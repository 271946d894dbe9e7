// Stands in for the obfuscated Compose runtime state names: ComposeState is State, MutableState2 is MutableState.
package runtime

typealias ComposeState<T> = androidx.compose.runtime.State<T>
typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
