package an

import app.invitation.model.DranoVioInvitationItemUi

/**
 * Orders items by the natural order of their name; compareValues puts null first.
 */
class ItemComparator : Comparator<DranoVioInvitationItemUi> {
    override fun compare(
        p0: DranoVioInvitationItemUi,
        p1: DranoVioInvitationItemUi,
    ): Int = compareValues(p0.genericFields.name, p1.genericFields.name)
}
