/*
 * Composable that passes its modifier, state and all three callbacks unchanged to ChallengesList,
 * adding no layout or logic of its own.
 */
package challenges.dranovio.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenges2.TormeFenState

@Composable
fun ChallengeContentLambda(
    modifier: Modifier,
    state: TormeFenState,
    onClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onJoinChallenge: (String) -> Unit
) {
    ChallengesList(
        modifier = modifier,
        state = state,
        onClick = onClick,
        onQueryChanged = onQueryChanged,
        onJoinChallenge = onJoinChallenge
    )
}
