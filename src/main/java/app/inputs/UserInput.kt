/*
 * Holds user fields such as language, region, notification token and moderator flags. Each wraps a
 * nullable value in d0_2 and defaults to d0_2.a_2, so the class can be built with no arguments.
 */
package app.inputs

import i9.d0_2

data class UserInput(
  val name: d0_2<String?> = d0_2.a_2,
  val language: d0_2<String?> = d0_2.a_2,
  val region: d0_2<String?> = d0_2.a_2,
  val preferredRegion: d0_2<String?> = d0_2.a_2,
  val avatar: d0_2<String?> = d0_2.a_2,
  val onesignalId: d0_2<String?> = d0_2.a_2,
  val notifToken: d0_2<String?> = d0_2.a_2,
  val notifAccepted: d0_2<Boolean?> = d0_2.a_2,
  val isTroll: d0_2<Boolean?> = d0_2.a_2,
  val isModerator: d0_2<Boolean?> = d0_2.a_2
)
