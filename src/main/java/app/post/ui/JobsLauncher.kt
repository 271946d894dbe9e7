/*
 * When invoked, starts two independent coroutines in the given scope: one runs CompletionJob built
 * from onComplete, and the other applies the default system bar colours.
 */
package app.post.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.systembar.SystemBarColorSetter

class JobsLauncher(
    private val scope: CoroutineScope,
    private val onComplete: () -> Unit,
    private val systemBarColorSetter: SystemBarColorSetter,
) : () -> Unit {
    override fun invoke() {
        listOf(
            scope.launch(block = CompletionJob(onComplete)),
            scope.launch(block = SystemBarColorJob(systemBarColorSetter)),
        )
    }
}
