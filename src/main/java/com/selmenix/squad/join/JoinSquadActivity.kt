/*
 * Hosts the join-squad flow as a Compose activity. On creation it logs an analytics event when the
 * launch intent carries extras. It then sets its content to a modal bottom sheet, driven by the
 * injected sheet controller and trigger, which wraps a navigation host that starts at the join
 * squad screen. Callers build the launch intent through newIntent, which stores the squad id and
 * the pending-request flag.
 */
package com.selmenix.squad.join

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import app.animation.FlowTrigger
import app.logging.Analytics
import app.modal.BottomSheetController
import app.modalsheet.ModalBottomSheet
import com.selmenix.squad.JoinSquadNavGraph
import com.selmenix.squad.destinations.JoinSquadScreenDestination
import com.ramcosta.composedestinations.DestinationsNavHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class JoinSquadActivity : Hilt_JoinSquadActivity() {

    @Inject
    lateinit var bottomSheetController: BottomSheetController

    @Inject
    lateinit var validateController: FlowTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are set during super.onCreate, so they can be used only after this
        // call.
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Intents built by newIntent always hold extras, so the event fires for them. A missing
        // flag reads as false.
        intent.extras?.let {
            Analytics.Tracker.logEvent(
                eventName = "open join squad",
                eventProperties = mapOf("from pending requests" to it.getBoolean(FROM_PENDING_REQUEST_EXTRA))
            )
        }
        setContent {
            ModalBottomSheet(modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
                sheetController = bottomSheetController,
                trigger = validateController,
            ) {
                DestinationsNavHost(
                    navGraph = JoinSquadNavGraph,
                    modifier = Modifier.fillMaxSize(),
                    startRoute = JoinSquadScreenDestination,
                    navController = rememberNavController()
                )
            }
        }
    }

    companion object {
        const val FROM_PENDING_REQUEST_EXTRA = "FROM_PENDING_REQUEST_EXTRA"

        fun newIntent(context: Context, publicId: String? = null, fromPendingRequest: Boolean = false): Intent {
            val intent = Intent(context, JoinSquadActivity::class.java)
            // The id goes in under SQUAD_ID even when it is null.
            intent.putExtra("SQUAD_ID", publicId)
            intent.putExtra(FROM_PENDING_REQUEST_EXTRA, fromPendingRequest)
            return intent
        }
    }
}
