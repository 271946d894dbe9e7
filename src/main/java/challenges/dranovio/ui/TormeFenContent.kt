/*
 * Renders the challenges screen. ChallengesScreen gets a Hilt view model and collects its UI state
 * and one-off actions with lifecycle awareness. It passes requests to open a challenge up to the
 * caller and sends create and item taps back into the model. ChallengesContent draws from a
 * TormeFenState alone: a crossfade between the loading layout and the list, a bottom create button
 * that slides away while the creation sheet is shown, and the sheet itself on top. ChallengesList
 * adapts state and callbacks to the shared ChallengeList with an invitations header and a spacer
 * footer.
 */
package challenges.dranovio.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.challenge.create.ShowPendingTransition as CreateChallengeButton
import app.challenge.create2.CreateChallengeScreen
import tormefen.ui.EmptyChallengesContent as EmptyChallengesScreen
import app.lifecycle.BindLifecycleCallbacks
import app.lifecycle.collectWithLifecycle
import app.ui.modifier.shapedBackground as roundedBackground
import app.ui.card.clickable
import app.challenges2.TormeFenState
import com.selmenix.challenges.dranovio.ui.TormeFenViewModel
import leaderboard.ui.ChallengeList

@Composable
fun ChallengesScreen(
  modifier: Modifier = Modifier,
  model: TormeFenViewModel = hiltViewModel<TormeFenViewModel>().also { it.BindLifecycle() },
  onOpenChallenge: (String) -> Unit,
  openInvitationsScreen: () -> Unit
) {
  // The screen recomposes on each emitted state, and collection pauses while the lifecycle is
  // below STARTED.
  val state by model.uiStateFlow.collectAsStateWithLifecycle()

  // Only ShowChallengeDetail actions are handled here, and any other action from the model is
  // ignored by this screen.
  model.collectWithLifecycle {
    if (it is ChallengeAction.ShowChallengeDetail) {
      onOpenChallenge(it.challengeId)
    }
  }

  BindLifecycleCallbacks(
    onStart = model::onStart
  )

  ChallengesContent(
    modifier = modifier,
    state = state,
    onOpenInvitations = openInvitationsScreen,
    onCreateClick = model::onCreateClick,
    onChallengeClick = model::challengeClicked
  )
}

@Composable
fun ChallengesContent(
  modifier: Modifier = Modifier,
  state: TormeFenState,
  onOpenInvitations: () -> Unit,
  onCreateClick: (String?) -> Unit,
  onChallengeClick: (String) -> Unit
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // This is keyed on isLoading alone, so changes to other state fields update the current branch
    // in place without a fade.
    Crossfade(
      targetState = state.isLoading,
      modifier = Modifier.fillMaxSize(),
      label = ""
    ) { isLoading ->
      if (isLoading) {
        Column(
          modifier = Modifier.fillMaxSize(),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          EmptyChallengesScreen()
          ChallengesList(
            state = state,
            onOpenInvitations = onOpenInvitations,
            onCreateClick = onCreateClick,
            onChallengeClick = onChallengeClick
          )
        }
      } else if (!isLoading) {
        ChallengesList(
          modifier = Modifier.fillMaxSize(),
          state = state,
          onOpenInvitations = onOpenInvitations,
          onCreateClick = onCreateClick,
          onChallengeClick = onChallengeClick
        )
      }
    }

    // The button is hidden while the creation sheet is open. The lambda returns the full height as
    // the offset, so the button slides in from, and out to, just below its own bounds.
    AnimatedVisibility(
      visible = !state.showCreationSheet,
      modifier = Modifier.align(Alignment.BottomCenter),
      enter = slideInVertically { it },
      exit = slideOutVertically { it }
    ) {
      val buttonModifier = Modifier
        .padding(bottom = 24.dp)
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(54.dp)
      var clickModifier: Modifier = Modifier
      // The button only reacts to taps while no creation is running.
      if (!state.createIsPending) {
        // The bottom button always passes null, while list presets reach the same callback with
        // their own value.
        clickModifier = clickModifier.clickable(onClick = { onCreateClick(null) })
      }
      // Modifier order matters. The outer padding lies outside the tap area and the purple
      // background. The later 28 dp and 9/11 dp padding only insets the content inside that
      // background.
      CreateChallengeButton(
        buttonModifier
          .then(clickModifier)
          .roundedBackground(RoundedCornerShape(16.dp), Color(0xFF6B28E6))
          .padding(horizontal = 28.dp)
          .padding(top = 9.dp, bottom = 11.dp),
        state.createIsPending
      )
    }

    // The sheet is drawn last in the Box, so it sits above the list and button. A created
    // challenge is reported through onChallengeClick, the same path as tapping a list item.
    if (state.showCreationSheet) {
      CreateChallengeScreen(
        onChallengeCreated = onChallengeClick
      )
    }
  }
}

@Composable
fun ChallengesList(
  modifier: Modifier = Modifier,
  state: TormeFenState,
  onOpenInvitations: () -> Unit,
  onCreateClick: (String?) -> Unit,
  onChallengeClick: (String) -> Unit
) {
  ChallengeList(
    modifier = modifier,
    challenges = state.challenges,
    headerContent = { PendingInvitationsContent(state, onOpenInvitations) },
    footerContent = challengesPreview,
    onclickItem = onChallengeClick,
    onClickInfoButton = onOpenInvitations,
    onClickPreset = onCreateClick
  )
}
