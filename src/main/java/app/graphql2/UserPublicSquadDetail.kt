/*
 * Holds a user's status in a squad: join, leave and ban times of type h_2, message-deletion and
 * report counts with their limits, and the squad itself, with nested types for deleted-message
 * dates and for the squad's typename and PublicSquad.
 */
package app.graphql2

import app.inputs.SquadStatus
import h90.h_2

data class UserPublicSquadDetail(
  val status: SquadStatus,
  val joinedAt: h_2,
  val daysInSquad: Int,
  val deletedMessageLimit: Int,
  val deletedMessageDays: Int,
  val deletedMessageCount: Int,
  val deletedMessageReportLimit: Int,
  val lastMessagesDeleted: List<LastMessagesDeleted?>?,
  val squadCategoryId: String,
  val squad: Squad,
  val leftAt: h_2?,
  val bannedAt: h_2?,
  val bannedLimitCount: Int,
  val notification: Boolean,
  val userReportsCount: Int,
  val userReportsLimit: Int
) {
  data class LastMessagesDeleted(
    val date: h_2
  )

  data class Squad(
    val __typename: String,
    val publicSquad: PublicSquad
  )
}
