package app.inputs

/** GraphQL enum InvitationStatus (a challenge invitation's status, DranoVioInvitationStatusEnum to its mapper): each entry's rawValue is its name on the wire; strings the client does not know read as __UNKNOWN. */
enum class InvitationStatus(val rawValue: String) {
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  DECLINED("DECLINED"),
  __UNKNOWN("__UNKNOWN"),
  ;

  companion object {
    fun safeValueOf(rawValue: String): InvitationStatus = values().find { it.rawValue == rawValue } ?: __UNKNOWN
  }
}
