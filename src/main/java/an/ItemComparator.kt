/*
 * Orders invitation rows by the natural order of their display names.
 */
package an

import app.invitation.model.DranoVioInvitationItemUi

class ItemComparator : Comparator<DranoVioInvitationItemUi> {
    override fun compare(
        first: DranoVioInvitationItemUi,
        second: DranoVioInvitationItemUi,
    ): Int = compareValues(first.genericFields.name, second.genericFields.name)
}
