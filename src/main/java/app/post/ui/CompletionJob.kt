package app.post.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Launched beside SystemBarColorJob; calls onComplete once when it runs.
 */
class CompletionJob(private val onComplete: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onComplete()
    }
}
