/*
 * Turns pointer gestures on a round label into stake callbacks, each called with the button's
 * GameEvent. Tap, double tap and long press each map to one callback, and the release after a long
 * press maps to a fourth. Accessibility clicks reach only the single-step callback.
 */
package app.nornefen

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import games.GameEvent

/** The stake keyboard's - and + buttons. */
object StakeButton {

    /**
     * A tap moves the stake one step (onActionSelected); a long press keeps moving it
     * (onAltActionSelected) until the release (onClear); a double tap goes all in or resets (onTap).
     */
    @Composable
    fun renderStakeButton(
        modifier: Modifier = Modifier,
        contentDescription: String,
        gameEvent: GameEvent,
        onActionSelected: (GameEvent) -> Unit,
        onAltActionSelected: (GameEvent) -> Unit,
        onClear: () -> Unit,
        onTap: (GameEvent) -> Unit,
    ) {
        // Shows + only for GameEvent.Add; any other event shows -.
        Text(
            text = if (gameEvent == GameEvent.Add) "+" else "-",
            modifier = modifier
                .semantics {
                    this.contentDescription = contentDescription
                    // Returning true reports the click as handled; a screen reader's click steps
                    // once and never starts the long-press repeat.
                    onClick { onActionSelected(gameEvent); true }
                }
                .background(Color(0xFF6422DE), CircleShape)
                .pointerInput(gameEvent) {
                    // Local to this pointerInput block, which restarts when gameEvent changes and
                    // so resets held to false.
                    var held = false
                    // onPress runs for each press; after tryAwaitRelease returns on release or
                    // cancel, onClear fires only if a long press happened during that press.
                    // Example: long press gives onAltActionSelected, then lifting gives onClear; a
                    // quick tap leaves held false. Because onDoubleTap is set, a single tap waits
                    // out the double-tap timeout before onActionSelected fires.
                    detectTapGestures(
                        onTap = { onActionSelected(gameEvent) },
                        onDoubleTap = { onTap(gameEvent) },
                        onLongPress = {
                            held = true
                            onAltActionSelected(gameEvent)
                        },
                        onPress = {
                            tryAwaitRelease()
                            if (held) onClear()
                            held = false
                        },
                    )
                }
                .wrapContentSize(),
            style = BaseTextStyle.withFontWeight(FontWeight.Bold).withFontSize(20.sp).withColor(Color.White),
        )
    }
}
