/*
 * Shows the daily recap as a libGDX game view with a Compose layer on top. onAttach asks the
 * fragment's Hilt component to inject the two lateinit fields. onCreateView inflates recap_layout.
 * onViewCreated then adds the game view and sets the Compose content. The Compose tree reads the
 * debug flag flow and exposes it through LeagueFlags.LocalLeagueFlag. On finish it pops the
 * full-screen stack entry and closes the host activity.
 */
package com.selmenix.social.bralano

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import usercard.UserCardFactory
import common.BaseFragment
import databinding.RecapLayoutBinding
import app.debug.DebugFlags
import app.flags.LeagueFlags
import game.RecapGame
import app.util.BooleanUtils
import app.progress.RecapRoute
import screen.stack.ScreenStack
import app.theme.AppTheme
import com.selmenix.social.R

class BralaNoFragment : BaseFragment(), GeneratedComponentManager<Any> {

    // The fragment's Hilt component (FragmentCImpl, built from the host activity's component).
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Builds the component lazily on first call, so it is only created once the fragment needs
     * injection.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Injection happens after super.onAttach, which attaches the fragment to the host activity
     * whose component this one is built from.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as UserCardFactory).injectBralaNoFragment(this)
    }

    /**
     * Set only by the injection in onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullScreenScheduler: ScreenStack

    lateinit var getCoreMecanics: DebugFlags

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Ignores the given inflater and container, and inflates without a parent.
        val binding = RecapLayoutBinding.bind(layoutInflater.inflate(R.layout.recap_layout, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RecapLayoutBinding.bind(view)

        val game = RecapGame()
        // The game and its view are made anew on each view creation, so a recreated view gets a
        // fresh RecapGame.
        val libGDXView = initializeForView(game, RecapGame.defaultConfig.value)
        binding.gameContainer.addView(libGDXView)

        binding.composeView.apply {
            setContent {
                // Starts as false and recomposes whenever the flow emits.
                val debugFlagEnabled by getCoreMecanics.debugEnabled.collectAsState(false)
                AppTheme {
                    CompositionLocalProvider(LeagueFlags.LocalLeagueFlag provides BooleanUtils.wrap(debugFlagEnabled)) {
                        // onFinish removes the DAILY_RECAP_KEY entry before finishing the
                        // activity, so the stack is updated first.
                        RecapRoute(
                            modifier = Modifier.fillMaxSize(),
                            gdxController = game,
                            onFinish = {
                                fullScreenScheduler.pop("DAILY_RECAP_KEY")
                                requireActivity().finish()
                            }
                        )
                    }
                }
            }
        }
    }

}
