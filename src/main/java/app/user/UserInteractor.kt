/*
 * Wraps user, coin and friend GraphQL calls in Kotlin Result values. Each suspend method builds
 * one generated operation, sends mutations through fetchQuery and queries through fetchOperation
 * on the shared client, then maps the response data. Methods using mapCatching turn a missing node
 * into a failed Result by throwing FlowCancelledException or FlowTimeoutException. The class keeps
 * no state besides its two collaborators.
 */
package app.user

import api.FlowCancelledException
import api.FlowTimeoutException
import api.GraphQlClient
import app.account.Credentials
import coins.CoinsInfo
import app.competition.models.UserModel
import app.graphql.ClaimSelmeNixMutation
import app.graphql.SelmeNixAdsQuery
import app.graphql.SelmeNixClaimMutation
import app.graphql.PokeFriendAndroidMutation
import app.graphql.UpdateLocationUserMutation
import app.graphql.UserCompetitionRewardToClaimAndroidQuery
import app.graphql.UserInfosAndroidQuery
import app.graphql.UserMeQuery
import app.inputs.UserInput
import app.leaderboard4.LeaderboardUserMapper
import app.util.orFalse
import i9.d0_2 as Optional

class UserInteractor(
    private val remoteRepository: GraphQlClient,
    private val userMapper: LeaderboardUserMapper
) {
    /**
     * Sends the claim mutation with hasWatchedAds set to false and yields its selmeNixClaim field
     * unchanged.
     */
    suspend fun getCoins() = remoteRepository.fetchQuery(
        SelmeNixClaimMutation(
            hasWatchedAds = Optional.Present(false)
        )
    ).map { data -> data.selmeNixClaim }

    suspend fun getSelmeNixAds(): Result<SelmeNixAdsData> {
        return remoteRepository.fetchQuery(
            ClaimSelmeNixMutation()
        ).map {
            // The claimed coin count fills both SelmeNixAdsData.coins and the CoinsInfo, where it
            // is paired with nextClaim.
            val gainedCoins = it.claimSelmeNixAds
            SelmeNixAdsData(gainedCoins.coins, CoinsInfo(gainedCoins.coins, gainedCoins.nextClaim))
        }
    }

    suspend fun getPublicUser(publicId: String): Result<PublicUser> {
        return remoteRepository.fetchOperation(UserInfosAndroidQuery(publicId = publicId))
            .mapCatching {
                // A null user fails the Result with FlowCancelledException, and the friendship
                // status is always NotAdded here.
                PublicUser(it.user?.userInfo ?: throw FlowCancelledException, FriendshipStatus.NotAdded)
            }
    }

    @Deprecated("Must use return an domain instead of Apollo object")
    suspend fun getUserInfo(): Result<UserModel> {
        return remoteRepository.fetchOperation(UserMeQuery())
            .mapCatching { json ->
                val userMe = json.userMe?.user ?: throw FlowCancelledException
                userMapper.mapUser(userMe)
            }
    }

    /**
     * Builds CoinsInfo from selmeNixAds, but unlike getSelmeNixAds it sends a query rather than a
     * mutation.
     */
    suspend fun getCoinsInfo(): Result<CoinsInfo> {
        return remoteRepository.fetchOperation(SelmeNixAdsQuery()).mapCatching { data ->
            CoinsInfo(data.selmeNixAds.coins , data.selmeNixAds.nextClaim)
        }
    }

    /**
     * Despite the method name, the result is the hasRewardsToClaim flag; a missing userMe or
     * periodCompetitionInfos gives null, which orFalse receives.
     */
    suspend fun checkFollowing(): Result<Boolean> {
        return remoteRepository.fetchOperation(UserCompetitionRewardToClaimAndroidQuery())
            .map { data ->
                data.userMe?.periodCompetitionInfos?.hasRewardsToClaim.orFalse()
            }
    }

    suspend fun addFriend(friendId: String): Result<Unit> {
        return remoteRepository.fetchQuery(PokeFriendAndroidMutation(friendId)).mapCatching {
            // Only an explicit false fails, and the exception is wrapped in the result
            if (it.pokeFriend == false) throw FlowTimeoutException
            Unit
        }
    }

    /**
     * Sends the location update with each non-null argument wrapped as present, then returns the
     * language and region from the response; a null userMe gives Credentials with both fields null
     * rather than a failure.
     */
    suspend fun getProfile(language: String?, region: String?): Result<Credentials> {
        return remoteRepository.fetchQuery(UpdateLocationUserMutation(
            user = UserInput(
                language = Optional.presentIfNotNull(language),
                region = Optional.presentIfNotNull(region),
            )
        )).mapCatching { json ->
            Credentials(language = json.userMe?.language, region = json.userMe?.region)
        }
    }
}
