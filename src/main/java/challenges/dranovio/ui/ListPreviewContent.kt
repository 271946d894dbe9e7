package challenges.dranovio.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.challenges2.TormeFenState

/**
 * Preview only: every callback is a no-op, and createIsPending is false, so the create button is drawn
 * tappable.
 */
@Preview
@Composable
private fun ListPreviewContent() = ChallengesContent(
  modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
  state = TormeFenState(createIsPending = false),
  onOpenInvitations = {},
  onCreateClick = {},
  onChallengeClick = {},
)
