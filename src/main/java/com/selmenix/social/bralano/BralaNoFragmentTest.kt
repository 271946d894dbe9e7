/*
 * Shows the same recap layout as BralaNoFragment, without dependency injection. It extends
 * AndroidFragmentApplication directly. It places a fresh RecapGame's view in gameContainer and
 * composes BralaNoComposable over it with the fragment's lifecycle.
 */
package com.selmenix.social.bralano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import databinding.RecapLayoutBinding
import game.RecapGame
import app.theme.AppTheme
import com.selmenix.social.R

class BralaNoFragmentTest : AndroidFragmentApplication() {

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
        val libGDXView = initializeForView(game, RecapGame.defaultConfig.value)
        binding.gameContainer.addView(libGDXView)

        binding.composeView.apply {
            setContent {
                AppTheme {
                    // Receives the fragment lifecycle together with the same game instance that
                    // drives the libGDX view.
                    BralaNoComposable(
                        lifecycle = lifecycle,
                        game = game
                    )
                }
            }
        }
    }

}
