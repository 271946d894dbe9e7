package com.selmenix.squad.settings.hiw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme
import com.selmenix.squad.databinding.SquadComposeFragBinding

class SquadSettingHowItWorkFrag: Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pass false because the fragment manager adds the returned view to the container itself.
        val binding = SquadComposeFragBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            AppTheme {
                SquadHowItWorkView {
                    // The composable's back callback pops this screen off the navigation back
                    // stack.
                    findNavController().navigateUp()
                }
            }
        }
        return binding.root
    }
}
