/*
 * Wraps a LayoutInfo as a callable semantics block: each invocation passes the receiver and the
 * stored layoutInfo to CompetitionLeagueAdapter.applySemantics.
 */
package app.chat.event

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.layout.CompetitionLeagueAdapter
import app.layout.LayoutInfo

class SemanticsLambda(private val layoutInfo: LayoutInfo) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        CompetitionLeagueAdapter.applySemantics(receiver, layoutInfo)
    }
}
