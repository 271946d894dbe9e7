/*
 * Wraps a PendingRequestsBanner call in a composable function object, passing amount as its count
 * along with the stored modifier and click callback.
 */
package friend.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.friends.ui.avatar.PendingRequestsBanner

class AvatarSectionLambda(
    val modifier: Modifier,
    val amount: Int,
    val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PendingRequestsBanner(
        count = amount,
        modifier = modifier,
        onClick = onClick
    )
}
