/*
 * Hosts the name-settings XML layout inside Compose and wires its views in the inflation factory.
 * The factory attaches the save click listener, the character counter, the save-result observer,
 * the initial counter text and a bounce touch effect. The observer is given a back-stack pop
 * action built from the navigator. The update block is empty, so this wiring is done only by the
 * factory when the view is inflated. The status bar is set to white with each new bar controller.
 */
package app.ui32

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.binding.AndroidViewBinding
import androidx.hilt.navigation.compose.hiltViewModel
import app.databinding.SettingsNameFragmentBinding
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.ui.systembar.rememberSystemBarController
import app.ui4.BounceTouchListener
import com.selmenix.settings.name.SaveResultObserver
import com.selmenix.settings.name.SettingNameViewModel
import com.selmenix.social.R

/**
 * Setting name xml -> compose
 */

@Composable
fun SettingNameScreen(
    destinationsNavigator: DestinationsNavigator
){
    val viewModel = hiltViewModel<SettingNameViewModel>()
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val barController = rememberSystemBarController()
    LaunchedEffect(barController) {
        barController.setStatusBarColor(Color.White, true)
    }

    AndroidViewBinding(
        factory = { inflater, parent, attachToParent ->
            SettingsNameFragmentBinding.inflate(
                inflater,
                parent,
                attachToParent
            ).also { binding ->

                binding.btnUpdate.setOnClickListener(
                    NameUpdateClickListener(binding, viewModel)
                )

                binding.etName.addTextChangedListener(
                    CharacterCountWatcher(binding, context)
                )

                // Observing with the composition's lifecycle owner ties delivery to that owner,
                // and the adapter hands each result to SaveResultObserver.
                viewModel.result.observe(
                    owner,
                    LiveDataObserverAdapter(
                        SaveResultObserver(context, PopBackStackLambda(
                            destinationsNavigator
                        ))
                    )
                )

                // The watcher fires only on edits, so the counter starts at 0 out of CHAR_LIMIT
                // (28) here.
                binding.tvNbCharacters.text = context.getString(
                    R.string.create_squad_out_of_char, 0, CHAR_LIMIT
                )

                binding.btnUpdate.setOnTouchListener(BounceTouchListener(binding.btnUpdate))
            }
        },
        update = SettingNameBindingLambda
    )
}
