/*
 * Returns a Hilt view model factory for a navigation back stack entry and null for any other
 * ViewModelStoreOwner. For an entry, it walks the composition's Context through ContextWrapper
 * base contexts to find the hosting Activity. It then builds the factory from that Activity and
 * the entry's default factory.
 */
package welretia

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

@Composable
@PublishedApi
internal fun createHiltViewModelFactory(
    viewModelStoreOwner: ViewModelStoreOwner,
): ViewModelProvider.Factory? {
    return if (viewModelStoreOwner is NavBackStackEntry) {
        var context = LocalContext.current
        var contextActivity: Activity? = null
        // Unwrap the context chain until the hosting Activity is reached
        while (contextActivity == null && context is ContextWrapper) {
            if (context is Activity) {
                contextActivity = context
            } else {
                context = context.baseContext
            }
        }
        // checkNotNull throws IllegalStateException when the walk ends at a context that is
        // neither an Activity nor a ContextWrapper. The message names that last context.
        checkNotNull(contextActivity) {
            "Expected an activity context for creating a HiltViewModelFactory for a " +
                "NavBackStackEntry but instead found: $context"
        }
        HiltViewModelFactory(contextActivity, viewModelStoreOwner.defaultViewModelProviderFactory)
    } else {
        null
    }
}
