package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Autofill support bound to a view; resolves the system [AutofillManager] on creation.
 */
class AutofillHelper(
    val view: View,
    val state: ViewStateMap
) : AutofillTarget {
    /**
     * Construction throws IllegalStateException when the system returns no autofill service.
     */
    val autofillManager: AutofillManager =
        checkNotNull(view.context.getSystemService(AutofillManager::class.java)) {
            "Autofill service could not be located."
        }

    init {
        // Runs after autofillManager is resolved, so a missing service stops registration.
        AutofillUtils.register(view)

    }

}
