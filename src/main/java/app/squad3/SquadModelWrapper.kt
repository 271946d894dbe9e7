/*
 * Turns a user's public-squad membership detail into a UserPublicSquad, delegating the nested
 * squad to SquadMapper.mapPublicSquad and unwrapping date scalars through raw.
 */
package app.squad3

import app.graphql2.UserPublicSquadDetail
import app.squad.model.PublicStatus
import app.squad.model.UserPublicSquad

/**
 * Status is found by a linear search over PublicStatus.values(), comparing each value with the
 * DTO's rawValue. Null entries in lastMessagesDeleted are dropped before the latest is taken, so a
 * null, empty or all-null list leaves lastMessageDeleted null.
 */
class SquadModelWrapper(
  public val modelMapper: SquadMapper
) {
  /**
   * An unknown status reads as Starter; lastMessageDeleted is the latest deleted message's date.
   */
  fun mapUserPublicSquad(dto: UserPublicSquadDetail): UserPublicSquad = UserPublicSquad(
      status = PublicStatus.values().find { it.value == dto.status.rawValue } ?: PublicStatus.Starter,
      joinedAt = dto.joinedAt.raw,
      daysInSquad = dto.daysInSquad,
      deletedMessageDays = dto.deletedMessageDays,
      deletedMessageCount = dto.deletedMessageCount,
      deletedMessageLimit = dto.deletedMessageLimit,
      deletedMessageReportLimit = dto.deletedMessageReportLimit,
      lastMessageDeleted = dto.lastMessagesDeleted?.filterNotNull()?.maxByOrNull { it.date }?.date?.raw,
      squadCategoryId = dto.squadCategoryId,
      squad = modelMapper.mapPublicSquad(dto.squad.publicSquad),
      leftAt = dto.leftAt?.raw,
      bannedAt = dto.bannedAt?.raw,
      bannedLimitCount = dto.bannedLimitCount,
      notification = dto.notification,
      userReportsCount = dto.userReportsCount,
      userReportsLimit = dto.userReportsLimit,
  )
}
