/*
 * Compose and lifecycle helpers: one finds the Activity behind the current composition context,
 * and the other runs a suspend block scoped to a lifecycle owner.
 */
package app.viewmodel.flow

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Deprecated("Use method from iziutils package")
@Composable
fun findActivity(): Activity? {
    // Hilt fragment wrappers are unwrapped one level; any other context, including other wrapper
    // types, gives null.
    return when (val context = LocalContext.current) {
        is Activity -> context
        is ViewComponentManager.FragmentContextWrapper -> context.baseContext as Activity
        else -> null
    }
}

fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job {
    return this@launchInLifecycle.lifecycleScope.launch {
        // The block starts once the owner reaches CREATED and is cancelled when it is destroyed;
        // cancelling the returned Job stops it sooner.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}
