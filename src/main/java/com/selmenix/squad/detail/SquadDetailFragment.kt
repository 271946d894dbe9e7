/*
 * Shows the squad detail compose tree for the squad id taken from the hosting activity's intent
 * extras. onCreateView inflates the binding and calls createComposeView only when that id is
 * present. createComposeView applies the theme, gives descendants the debug flag through a
 * composition local, and routes avatar and settings clicks to navigation actions that carry the
 * same id. A system back press and the back callback both finish the whole activity rather than
 * popping this fragment.
 */
package com.selmenix.squad.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import com.selmenix.squad.databinding.SquadDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.debug.DebugFlags
import app.flags.LeagueFlags
import javax.inject.Inject
import app.ui4.NavigationHelper
import app.theme.AppTheme
import app.util.BooleanUtils

@AndroidEntryPoint
class SquadDetailFragment : Hilt_SquadDetailFragment() {

    private lateinit var binding: SquadDetailFragmentBinding

    @Inject
    lateinit var getCoreMecanics: DebugFlags

    private fun createComposeView(binding: SquadDetailFragmentBinding, squadId: String) {
        binding.composeView.setContent {
            AppTheme {
                // The value is false until the debug flow emits, and each change recomposes the
                // provider below.
                val enabled by getCoreMecanics.debugEnabled.collectAsState(initial = false)

                BackHandler { activity?.finish() }

                CompositionLocalProvider(
                    LeagueFlags.LocalLeagueFlag provides BooleanUtils.wrap(enabled),
                ) {
                    SquadDetailRootView(
                        squadId = squadId,
                        onClickAvatars = { NavigationHelper.navigate(findNavController(), SquadDetailFragmentDirections.toSquadTeamFragment(squadId = squadId)) },
                        onClickSettings = { NavigationHelper.navigate(findNavController(), SquadDetailFragmentDirections.toSquadSettings(squadId = squadId)) },
                        onBackClicked = { activity?.finish() }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SquadDetailFragmentBinding.inflate(layoutInflater, container, false)
        // If the activity intent has no SQUAD_ID extra, setContent is never called and the
        // returned view has no compose content.
        activity?.intent?.extras?.getString("SQUAD_ID")?.let { squadId ->
            createComposeView(binding, squadId)
        }

        return binding.root
    }
}
