/*
 * Captures every argument of an InviteResultsList call, and invoking it with a composer repeats
 * that call with the same lists, modifier, flag and content callback.
 */
package an

import androidx.compose.ui.Modifier
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi
import challenge4.SelmenixType
import d1.l2_2
import d1.m_2

// Recomposition callback that calls InviteResultsList again with the captured arguments
internal class AvatarRowContent(
  private val modifier: Modifier,
  private val enabled: Boolean,
  private val firstList: List<DranoVioInvitationItemUi>,
  private val secondList: List<DranoVioInvitationItemUi>,
  private val thirdList: List<DranoVioInvitationItemUi>,
  private val content: (InviteItemState.InviteItemMetadata, SelmenixType) -> Unit,
  private val `$changed`: Int,
  private val `$changed1`: Int,
) : Function2<m_2?, Int, Unit> {
  override fun invoke(p1: m_2?, p2: Int) {
    // Only the first change mask is altered: it is OR-ed with 1 and passed through l2_2.a, while
    // the second is forwarded as is.
    InviteResultsList(
        modifier = modifier,
        enabled = enabled,
        firstList = firstList,
        secondList = secondList,
        thirdList = thirdList,
        content = content, `$composer` =
        p1, `$changed` = l2_2.a(`$changed`.or(1)), `$changed1` = `$changed1`)
  }
}
