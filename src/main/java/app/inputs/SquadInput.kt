/*
 * Holds squad fields, each of them a d0_2 of a nullable value that defaults to d0_2.a_2. A caller
 * can therefore pass only the fields it has, or none at all.
 */
package app.inputs

import i9.d0_2

data class SquadInput(
  val publicId: d0_2<String?> = d0_2.a_2,
  val name: d0_2<String?> = d0_2.a_2,
  val avatarId: d0_2<String?> = d0_2.a_2,
  val ownerId: d0_2<String?> = d0_2.a_2,
  val leagueId: d0_2<String?> = d0_2.a_2,
  val avatar: d0_2<String?> = d0_2.a_2,
  val squadCategoryId: d0_2<String?> = d0_2.a_2,
  val isPublic: d0_2<Boolean?> = d0_2.a_2,
  val isHide: d0_2<Boolean?> = d0_2.a_2,
  val isOfficial: d0_2<Boolean?> = d0_2.a_2,
  val color: d0_2<String?> = d0_2.a_2
)
