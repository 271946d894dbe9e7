/*
 * Shows the onboarding name step: an inflated view-based layout holds the name field, and a
 * Compose next button and error dialog sit below it, all driven by one NameSelectionViewModel.
 * Typing goes through NameTextWatcher into the model's stepsManager. The next button marks the
 * state as loading and runs saveNameAndContinue on a background coroutine. uiStateFlow feeds
 * isLoading and errorMessage back into the button and dialog, and the GoToWelcomeScreen event
 * hides the keyboard and calls onBack, which NameSelectionRoute turns into navigation to
 * ReferralCodeScreen.
 */
package onboarding.nameselection

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.binding.AndroidViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.viewbinding.ViewBindings
import app.ui4.currentActivity
import app.binding.NameSelectionBinding
import app.button.ButtonWithText
import app.flowstate.CollectEffects as EffectHandler
import app.ui.statecontroller.MessageDialog
import com.google.android.material.card.MaterialCardView
import com.selmenix.onboarding.name.NameSelectionViewModel
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callbacks.ReferralCodeViewModel2
import onboarding2.ReferralCodeScreen

/**
 * The default model comes from viewModel(), so it belongs to the surrounding ViewModel owner, and
 * BindLifecycle runs on it whenever that default is evaluated; callers may pass their own model
 * instead.
 */
@Composable
fun NameSelectionScreen(
    modifier: Modifier = Modifier,
    model: NameSelectionViewModel = viewModel<NameSelectionViewModel>().also { it.BindLifecycle() },
    onBack: () -> Unit = {},
) {
    val activity = currentActivity()

    // The keyboard is hidden before onBack because onBack may navigate away while the field still
    // has focus; with no activity the hide is skipped, and with no focused view a null token is
    // passed.
    EffectHandler(model) { event ->
        when (event) {
            is NameSelectionEvent.GoToWelcomeScreen -> {
                // Hide the keyboard before leaving the screen
                if (activity != null) {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                }
                onBack()
            }
        }
    }

    // collectAsState makes each change to isLoading or errorMessage recompose the button and
    // dialog below.
    val uiState by model.uiStateFlow.collectAsState()
    val context = LocalContext.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The factory builds the binding by hand: it inflates without attaching, attaches only
        // when asked, then looks up the required views in order, with id always holding the last
        // one tried.
        AndroidViewBinding(
            { inflater, parent, attachToParent ->
                val view = inflater.inflate(SquadR.layout.user_name_selection_frag, parent, false)
                if (attachToParent) parent.addView(view)
                // The first view that cannot be found is reported by its resource name
                var id = SquadR.id.btn_update
                val btnUpdate = ViewBindings.findChildViewById<MaterialCardView>(view, id)
                if (btnUpdate != null) {
                    id = SquadR.id.et_name
                    val etName = ViewBindings.findChildViewById<EditText>(view, id)
                    if (etName != null) {
                        id = R.id.tv_name
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_nb_characters
                            val tvNbCharacters = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvNbCharacters != null) {
                                val binding = NameSelectionBinding(
                                    view as ConstraintLayout,
                                    btnUpdate,
                                    etName,
                                    tvNbCharacters
                                )
                                // The counter starts at 0 because the field is empty when first
                                // inflated; NameTextWatcher updates it afterward.
                                binding.tvNbCharacters.text = context.getString(
                                    R.string.create_squad_out_of_char,
                                        0,
                                    28
                                )
                                // The card is hidden, so the Compose ButtonWithText below is the
                                // visible way to continue.
                                binding.btnUpdate.visibility = View.GONE
                                binding.etName.requestFocus()
                                binding.btnUpdate.setOnClickListener(NextButtonClickListener(binding, model))
                                binding.etName.addTextChangedListener(NameTextWatcher(binding, context, model))
                                return@AndroidViewBinding binding
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; id still names that view, e.g. a
                // layout lacking et_name reports et_name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            },
            modifier = Modifier.height(130.dp)
        )

        ButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = 20.dp, end = 35.dp, top = 0.dp, bottom = 0.dp),
            enabled = !uiState.isLoading,
            text = context.getString(R.string.common_next),
            loading = uiState.isLoading,
        ) {
            // isLoading is set before launching so the button turns disabled and shows loading at
            // once, keeping a second tap from starting another save.
            model.updateUiState { copy(isLoading = true) }

            // viewModelScope keeps the save running past recomposition or leaving the composable,
            // and Dispatchers.IO keeps it off the main thread.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.saveNameAndContinue()
            }
        }

        val errorMessage = uiState.errorMessage
        if (errorMessage != null) {
            // The dialog stays while errorMessage is non-null; clearing it in onClick removes the
            // dialog on the next recomposition.
            MessageDialog(
                message = errorMessage,
                onClick = {
                    model.updateUiState { copy(errorMessage = null) }
                }
            )
        }
    }
}

/**
 * Once the name is saved, onBack opens the referral code step (step 3 of InboxManager's totalSteps),
 * which reports the referral through goToWelcomeScreen.
 */
@Composable
fun NameSelectionRoute(
    navigator: DestinationsNavigator,
    goToWelcomeScreen: ReferralCodeViewModel2,
) {
    NameSelectionScreen(
        modifier = Modifier.fillMaxSize(),
        onBack = {
            navigator.navigate(ReferralCodeScreen)
        },
    )
}
