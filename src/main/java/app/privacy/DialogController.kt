/*
 * Holds the dialog visibility flag as a MutableStateFlow that starts false.
 */
package app.privacy

import kotlinx.coroutines.flow.MutableStateFlow

class DialogController {
    val dialogVisible = MutableStateFlow(false)
}
