/*
 * Hosts the squad detail screen. onCreate styles the window, inflates a view-binding layout and
 * fills its compose view with the app theme and a full-size modal bottom sheet. That sheet is
 * driven by the injected sheet controller and flow trigger. Callers build the launch intent with
 * newIntent, and SquadDetailFragment reads the squad id extra back from the activity intent under
 * the same key.
 */
package com.selmenix.squad.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.animation.FlowTrigger
import com.selmenix.squad.databinding.SquadDetailActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.modal.BottomSheetController
import app.modalsheet.ModalBottomSheet
import app.theme.AppTheme
import app.ui.view.WindowStyler

@AndroidEntryPoint
class SquadDetailActivity : Hilt_SquadDetailActivity() {

    @Inject
    lateinit var bottomSheetController: BottomSheetController

    @Inject
    lateinit var validateController: FlowTrigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyler.configure(window, isAppearanceLight = false)

        val binding = SquadDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.composeView.setContent {
            AppTheme {
                ModalBottomSheet(
                    modifier = Modifier.fillMaxSize(),
                    sheetController = bottomSheetController,
                    trigger = validateController,
                ) {
                }
            }
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            squadId: String,
            screen: SquadDetailScreenType?
        ): Intent = Intent(context, SquadDetailActivity::class.java).apply {
            // This key must match the one SquadDetailFragment reads; with a different key the
            // fragment finds no id and shows no compose content.
            putExtra("SQUAD_ID", squadId)
            putExtra("SCREEN_TYPE", screen)
        }
    }
}
