/*
 * Immutable invitation payload grouping the invitation status, the DranoVio it concerns, who sent
 * it, and the number held in nbFriendsInChallenge.
 */
package app.graphql2

import app.inputs.DranoVioStatus

data class DranoVioInvitationDetails(
  val status: DranoVioStatus,
  val dranoVio: DranoVio,
  val sender: Sender,
  val nbFriendsInChallenge: Int,
) {
  data class DranoVio(
    val publicId: String,
    val name: String,
    val iconEmoji: String?,
    val iconUrl: String?,
    val backgroundColor: String,
  )

  data class Sender(
    val publicId: String,
    val name: String,
    val avatar: String,
  )
}
