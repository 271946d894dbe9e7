/*
 * Wraps GraphQL calls on DranoVio groups and notification stops, returning each as a Result. Every
 * method sends one operation through remoteRepository and maps its payload. Only syncFriendLists
 * also writes to the stored user, through userManager.
 */
package user.social

import app.graphql.DeleteDranoVioMutation
import app.graphql.GetDranoVioUserRankingsQuery
import app.graphql.LeaveDranoVioMutation
import app.graphql.RemoveUserFromDranoVioMutation
import app.graphql.StopSquadNotificationsAndroidMutation
import app.inputs.PageCountSortOrder
import account.sync.UserSync
import api.GraphQlClient
import challenges.DranoVioMemberDomain as ChallengeMemberDomain
import i9.d0_2 as Optional
import dranovio.mapping.GetDranoVioMemberUseCase

class UserSocialService(
  private val remoteRepository: GraphQlClient,
  private val getDranoVioMember: GetDranoVioMemberUseCase,
  private val userManager: UserSync,
) {

  /**
   * Sends DeleteDranoVioMutation for the id and returns its dranoVioDelete field as the Boolean.
   */
  suspend fun isChallengeMember(challengePublicId: String): Result<Boolean> =
    remoteRepository
      .fetchQuery(DeleteDranoVioMutation(challengePublicId))
      .map { response -> response.dranoVioDelete }

  /**
   * Requests 50 rankings ordered by creation time ascending, passing offset as pageCount. A null
   * dranoVio or userRankings gives an empty list, and a missing avatar or logo becomes an empty
   * string.
   */
  suspend fun getRankedUsers(
    challengePublicId: String,
    offset: Int,
  ): Result<List<ChallengeMemberDomain>> =
    remoteRepository.fetchOperation(
      query =
        GetDranoVioUserRankingsQuery(
          publicId = challengePublicId,
          pageCount = offset,
          nb = 50,
          order = PageCountSortOrder.createdAtAsc,
        )
    ).map { response ->
      response.dranoVio?.userRankings?.map { ranking ->
        ChallengeMemberDomain(
          id = ranking.dranoVioUserRanking.user.publicId,
          name = ranking.dranoVioUserRanking.user.name,
          avatar = ranking.dranoVioUserRanking.user.avatar2d ?: "",
          leagueLogo =
            ranking.dranoVioUserRanking.user.periodCompetitionInfos
              ?.periodCompetitionDivision
              ?.competitionDivision
              ?.logo
              ?.small
              ?: "",
        )
      }.orEmpty()
    }

  /**
   * Sends LeaveDranoVioMutation with the user id and returns its dranoVioLeave field.
   */
  suspend fun isUserVerified(userPublicId: String): Result<Boolean> =
    remoteRepository
      .fetchQuery(LeaveDranoVioMutation(userPublicId))
      .map { response -> response.dranoVioLeave }

  /**
   * Runs RemoveUserFromDranoVioMutation and discards the payload, keeping only success or failure.
   */
  suspend fun updateUserRelation(
    challengePublicId: String,
    userPublicId: String,
  ): Result<Unit> =
    remoteRepository
      .fetchQuery(RemoveUserFromDranoVioMutation(challengePublicId, userPublicId))
      .map { }

  /**
   * A null list is sent as Absent, while any non-null list, even an empty one, is sent as Present.
   */
  suspend fun syncFriendLists(
    createIds: List<String?>?,
    deleteIds: List<String?>?,
  ): Result<Unit> =
    remoteRepository.fetchQuery(
        StopSquadNotificationsAndroidMutation(
          add = createIds?.let { Optional.Present(it) } ?: Optional.Absent,
          remove = deleteIds?.let { Optional.Present(it) } ?: Optional.Absent,
        ),
      )
      .mapCatching { response ->
        val userIds = response.userNotificationStop
        // A null stop list leaves the stored user unchanged.
        if (userIds != null) {
          // Because of mapCatching, an exception thrown here becomes a failed Result.
          userManager.updateUser(UserListUpdateLambda(userIds))
        }
        Unit
      }
}
