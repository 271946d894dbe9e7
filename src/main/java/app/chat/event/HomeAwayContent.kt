/*
 * Lays out a home badge, a center bar and an away badge in a row inside a ConstraintLayout scope,
 * as a composable function object. Each call resets the scope, creates three references and
 * constrains one Box to each. It then compares the scope's helper hash with its value from before
 * the pass and calls remeasure when they differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.event

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.challenge3.MatchResult2 as MatchResult

class HomeAwayContent(
    private val scope: ConstraintLayoutScope,
    private val remeasure: () -> Unit,
    private val home: String,
    private val bar: @Composable () -> Unit,
    private val away: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The snapshot is taken before reset, so the final comparison picks up helper changes made
        // anywhere in this pass.
        val before = scope.helpersHashCode
        // Reset clears state left by the previous pass before new references are created.
        scope.reset()
        val (teamA, center, teamB) = scope.createRefs()
        Box(
            modifier = with(scope) { Modifier.constrainAs(teamA, SquareConstraintBlock) },
            contentAlignment = Alignment.CenterEnd,
        ) { JerseyBadge(result = MatchResult.Home, text = home) }

        Box(
            modifier = with(scope) {
                Modifier
                    .constrainAs(center) {
                        // The center box spans the gap between the two badges; the away badge's
                        // placement comes from AwayConstraintBlock.
                        start.linkTo(teamA.end)
                        end.linkTo(teamB.start)
                    }
                    .padding(vertical = 3.dp)
            },
            contentAlignment = Alignment.TopStart,
        ) { bar() }

        Box(
            modifier = with(scope) { Modifier.constrainAs(teamB, AwayConstraintBlock) },
            contentAlignment = Alignment.CenterStart,
        ) { JerseyBadge(result = MatchResult.Away, text = away) }

        // Helpers changed during this pass, so the layout has to be measured again.
        if (scope.helpersHashCode != before) remeasure()
    }
}
