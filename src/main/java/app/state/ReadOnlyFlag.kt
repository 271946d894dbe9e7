/*
 * Provides a read-only boolean flow fixed at false, since its mutable source is not kept.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadOnlyFlag {
    val flag = MutableStateFlow(false).asStateFlow()
}
