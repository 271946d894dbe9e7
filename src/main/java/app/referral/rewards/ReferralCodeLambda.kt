/*
 * Adapts ReferringContent to a no-argument composable function object, storing every argument at
 * construction and forwarding all six unchanged when invoked.
 */
package app.referral.rewards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.libraries.friends.ui.referring.ReferringContent
import invite.InviteType

/** @suppress */
internal class ReferralCodeLambda(
    private val modifier: Modifier,
    private val style: ReferringStyle,
    private val model: ReferringUiState,
    private val onLinkClicked: (InviteType, link: String) -> Unit,
    private val onHeightChange: (Int) -> Unit,
    private val onClose: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each call uses the same stored modifier, style, model and callbacks, so different inputs
        // need a new instance.
        ReferringContent(
            modifier = modifier,
            style = style,
            model = model,
            onLinkClicked = onLinkClicked,
            onHeightChange = onHeightChange,
            onClose = onClose
        )
    }
}
