/*
 * Wraps a DranoVioInvitationMapper in a holder that has no behaviour of its own.
 */
package dranovio.mapping

class DranoVioInvitations(
    val getDranoVioInvitation: DranoVioInvitationMapper,
)
