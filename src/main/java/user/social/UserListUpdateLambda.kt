package user.social

import app.competition.models.UserModel

// Replaces the user's notification stops with the non-null ids.
internal class UserListUpdateLambda(private val userIds: List<String?>) :
  Function1<UserModel, UserModel> {
  override fun invoke(user: UserModel): UserModel {
    // Null ids are dropped, so an all-null list clears the stops.
    val list =
      this.userIds.mapNotNull { element ->
        element
      }
    return user.copy(notificationStops = list)
  }
}
