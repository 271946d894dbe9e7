/*
 * Declares a confirmation dialog destination that carries no arguments. Its route is a fixed
 * string with no placeholders, argsFrom ignores the Bundle and yields Unit, and Content renders
 * cancelDialog. Implementing Direction lets the object itself serve as a navigation target, since
 * its route has nothing to fill in.
 */
package avatar.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.avatar.bottomsheet.cancelDialog
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object AvatarRememberSaveDestination : AvatarDestination<Unit>, v50.b_2<Unit>, Direction {
    private const val CANCEL_DIALOG = "avatar_remember_save"

    override val baseRoute: String = CANCEL_DIALOG

    override val route: String = CANCEL_DIALOG

    override val style: DestinationStyle = DestinationStyle.Default

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        cancelDialog()
    }
}
