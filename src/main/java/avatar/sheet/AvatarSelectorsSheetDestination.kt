/*
 * Declares the selectors bottom sheet as a destination with no arguments. Its route equals its
 * base route and has no placeholders, so the object also works as a Direction that can be
 * navigated to as it is. argsFrom discards the Bundle and returns Unit, and Content draws
 * AvatarBottomSheetSelectors.
 */
package avatar.sheet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.avatar.header.AvatarBottomSheetSelectors
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object AvatarSelectorsSheetDestination : AvatarDestination<Unit>, v50.b_2<Unit>, Direction {
    private const val SELECTORS_ROUTE = "avatar_bottom_sheet_selectors"

    override val baseRoute: String = SELECTORS_ROUTE

    override val route: String = SELECTORS_ROUTE

    override val style: DestinationStyle = DestinationStyle.Default

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AvatarBottomSheetSelectors()
    }
}
