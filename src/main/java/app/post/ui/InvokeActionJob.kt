package app.post.ui

/**
 * Wraps a plain callback as a suspend job that just calls it.
 */
class InvokeActionJob(private val onAction: () -> Unit) {
    suspend operator fun invoke() {
        onAction()
    }
}
