package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui4.currentActivity
import dagger.hilt.android.EntryPointAccessors

/** What [block] takes from the current activity's entry point [E], got once per call site and activity. */
@Composable
inline fun <reified E : Any, T> rememberEntryPoint(crossinline block: (E) -> T): T {
    val activity = currentActivity()
    return remember(activity) { block(EntryPointAccessors.fromActivity(activity, E::class.java)) }
}
