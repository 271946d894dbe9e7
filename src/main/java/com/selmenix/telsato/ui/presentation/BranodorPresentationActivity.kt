/*
 * Shows another user's presentation screen in Compose. The first state comes from the "state_ui"
 * parcelable extra, or a default. If a "public_id" extra is present, that user is fetched and the
 * state replaced; on failure a toast is shown and the activity closes after one second. The
 * content reads the same MutableState, so a replacement recomposes it. The share button logs an
 * event and has the controller capture a screenshot of the current state.
 */
package com.selmenix.telsato.ui.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.selmenix.social.R
import avatar.events.ShareAvatarEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Analytics
import app.presentation.controllerView as ControllerEffect
import app.presentation.BranodorPresentationState
import common.InjectingActivity
import presentation.PresentationFactory
import app.presentation.PresentationContent
import app.presentation.BranodorPresentationScreenshotData as PresentationScreenshotData
import app.presentation.toPresentationState
import app.presentation.rememberController
import app.theme.AppTheme
import app.user.UserInteractor

class BranodorPresentationActivity : InjectingActivity<PresentationFactory, BranodorPresentationActivity>(PresentationFactory::injectBranodorPresentationActivity) {

    /**
     * The holder is created on first access, in onCreate or later, so the extra is read only once
     * the activity has its intent. A missing extra falls back to a default state.
     */
    private val stateHolder = lazy {
        mutableStateOf(intent.getParcelableExtra<BranodorPresentationState>("state_ui") ?: BranodorPresentationState())
    }

    @Inject
    lateinit var userInteractor: UserInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window no longer insets the content for the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Without a public_id, the screen shows only the state passed in the intent.
        intent.getStringExtra("public_id")?.let { publicId ->
            lifecycleScope.launch {
                // On success the whole state is swapped for the fetched user's. On failure,
                // control falls through to exceptionOrNull.
                userInteractor.getPublicUser(publicId)
                    .onSuccess { userInfos ->
                        stateHolder.value.value = userInfos.toPresentationState(
                            this@BranodorPresentationActivity
                        )
                    }
                    .exceptionOrNull()?.let {
                        Toast.makeText(this@BranodorPresentationActivity, getString(R.string.common_error_message), Toast.LENGTH_SHORT).show()
                        // Waits a second before closing. Because it runs in lifecycleScope, the
                        // wait and finish are cancelled if the activity is destroyed first.
                        delay(1000)
                        finish()
                    }
            }
        }

        setContent {
            AppTheme {
                val controller = rememberController()
                val scope = rememberCoroutineScope()

                val dataHolder by controller.loading.collectAsState()

                ControllerEffect(controller)

                PresentationContent(
                    modifier = Modifier.fillMaxSize(),
                    state = stateHolder.value.value,
                    data = dataHolder,
                    onShareClick = {
                        scope.launch {
                            Analytics.trackEvent(ShareAvatarEvent(ownAvatar = false))
                            // Reads the state when the click happens, so a share after the fetch
                            // captures the fetched user, not the intent's state.
                            val state = stateHolder.value.value
                            // The screenshot data holds only the header name, the bare assets and
                            // userInfosState.
                            controller.capture(PresentationScreenshotData(state.header.name, state.assets.map { it.asset }, state.userInfosState))
                        }
                    },
                    onBackClick = { this@BranodorPresentationActivity.finish() }
                )

            }
        }
    }
}
