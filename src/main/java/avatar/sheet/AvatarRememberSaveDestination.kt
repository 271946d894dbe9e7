package avatar.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.avatar.bottomsheet.cancelDialog

/**
 * Has no arguments, like the selectors sheet: the route is the bare constant, and argsFrom ignores
 * the bundle and returns Unit.
 */
object AvatarRememberSaveDestination : AvatarDestination<Unit>, v50.b_2<Unit>, v50.p_2 {
    private const val CANCEL_DIALOG = "avatar_remember_save"

    override val baseRoute: String = CANCEL_DIALOG

    override val route: String = CANCEL_DIALOG

    override val style: v50.c_2 = v50.c_2.c_3.a

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun u50.c_2<Unit>.Content() {
        cancelDialog()
    }
}
