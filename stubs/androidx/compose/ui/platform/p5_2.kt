// Stands in for Compose UI's ViewCompositionStrategy under its short name: p5_2.a_2.a is the instance of the strategy
// that a fragment's ComposeView uses, DisposeOnViewTreeLifecycleDestroyed (a guessed mapping).
package androidx.compose.ui.platform

object p5_2 {
    object a_2 {
        val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}
