/*
 * Starts reward launchers when the app resumes with a logged-in user, and cancels them on logout.
 * observeIsLoggedInStateFlows switches to the login flow on each true resume signal and passes
 * each login value to ForegroundWatcher or JobCanceller. collectLatest cancels a handler that is
 * still running when a newer value arrives. pendingState holds the current step event, read
 * through stateHolder. clearActiveJob empties pendingState and cancels activeJob.
 */
package app.steps

import app.log.AppLog
import com.bugsnag.android.Bugsnag
import com.evrobex.library.iziapp.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import login.IsLoggedFlow

/**
 * [RewardEventChannel] are launched after login. And cleaned up after logout
 * Allows for Observing / Publishing.
 */
class RewardEventCoordinator(
    internal val launchers: Array<RewardEventChannel>,
    private val appLifecycleObserver: AppLifecycleObserver,
    isLoggedFlow: IsLoggedFlow,
) {
    private val isLoggedInFlow: Flow<Boolean> = isLoggedFlow
    /**
     * GlobalScope ties neither the observer nor published events to any lifecycle, so they run
     * until they finish or are cancelled.
     */
    internal val scope = GlobalScope
    internal var activeJob: Job? = null
    internal var pendingJob: Job? = null

    internal val pendingState: MutableStateFlow<StepEvent?> = MutableStateFlow(null)
    val stateHolder : Flow<StepEvent> =
        NonNullEventFlow(pendingState)

    /**
     * [RewardEvent]s published through [publish]
     */
    internal val events: MutableSharedFlow<RewardEvent> = MutableSharedFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeIsLoggedInStateFlows() {
        scope.launch(Dispatchers.Main) {
            appLifecycleObserver.appResumed
                .filter { it }
                .flatMapLatest {
                    // flatMapLatest drops the previous login-flow collection on each new true
                    // resume, so only the latest one reaches collectLatest.
                    isLoggedInFlow
                }
                .catch { error ->
                    Bugsnag.notify(error)
                }
                .collectLatest { isLoggedIn ->
                    if (isLoggedIn) {
                        // Launchers run in array order, each until it resumes its step.
                        ForegroundWatcher(this@RewardEventCoordinator)(isLoggedIn, Unit)
                    } else {
                        JobCanceller(this@RewardEventCoordinator)(Unit)
                    }
                }
        }
    }

    internal suspend fun clearActiveJob() {
        pendingState.value = null
        activeJob?.cancel()
        activeJob = null
    }

    internal suspend fun runLauncher(launcher: RewardEventChannel) {
        try {
            // coroutineScope waits for any coroutines StepSetup launches in this scope; a failing
            // child cancels the others and is rethrown into the catch below.
            coroutineScope {
                StepSetup(launcher, this@RewardEventCoordinator)(this)
            }
        } catch (error: Throwable) {
            Bugsnag.notify(error)
        }
    }

    fun publish(event: RewardEvent) {
        // Each call launches its own coroutine, so publish returns at once. events has no replay,
        // so an event emitted with no collector is lost.
        scope.launch {
            AppLog.t("sendEvent $event")
            events.emit(event)
        }
    }
}
