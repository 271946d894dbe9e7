/*
 * Fetches user data over GraphQL and writes it into the shared state held by the UserSync
 * instance. Each method runs one query or mutation and turns a null payload into a failed Result.
 * On success it hands updateUser a mapper that copies only the fields that response carries. A
 * failure goes back to the caller and no update is made. Some methods switch to Dispatchers.IO,
 * and the others run on the caller's dispatcher.
 */
package account.sync

import account.sync.UserSync as UserManager
import api.FlowCancelledException
import api.FlowTimeoutException
import api.GraphQlClient
import app.graphql.OnBetPlacedUserAndroidQuery
import app.graphql.RegisterUserPhoneAndroidMutation
import app.graphql.UnlockDiamondsAndroidMutation
import app.graphql.UnlockWeeklyDiamondsMutation
import app.graphql.UpdateUserAndroidMutation
import app.graphql.UserAssetsAndroidQuery
import app.graphql.UserAvatarAndroidQuery
import app.graphql.UserCardsAndCoinsQuery
import app.graphql.UserCardsAndDiamondsQuery
import app.graphql.UserCoinsAndroidQuery
import app.graphql.UserDiamondsQuery
import app.graphql.UserForegroundAndroidQuery
import app.graphql.UserPastPeriodRewardsQuery
import app.graphql.UserPhoneQuery
import app.graphql.UserRankingCoinsDiamondsAndroidQuery
import app.inputs.UserInput
import app.leaderboard4.CompetitionMapper as UserPeriodCompetitionLeagueMapper
import i9.d0_2 as Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * userPeriodCompetitionLeagueMapper is public because UserProfileMapper reads it through the
 * repository instance passed to it.
 */
class UserDataRepository(
    private val userManager: UserManager,
    private val remoteRepository: GraphQlClient,
    val userPeriodCompetitionLeagueMapper: UserPeriodCompetitionLeagueMapper
) {

    /**
     * Passes this repository to UserProfileMapper so the mapper can convert the period league
     * fragment.
     */
    suspend fun loadUserProfile(): Result<UserForegroundAndroidQuery.UserMe> =
        remoteRepository.fetchOperation(UserForegroundAndroidQuery())
            .mapCatching {
                // Throwing inside mapCatching turns a response without userMe into a failure, so
                // updateUser is skipped; the load methods below repeat this pattern.
                it.userMe ?: throw FlowCancelledException.instance
            }
            .onSuccess { userManager.updateUser(UserProfileMapper(it, this)) }

    suspend fun loadCompetitions(): Result<UserAssetsAndroidQuery.UserMe> {
        // Both the request and the state update run on Dispatchers.IO, and withContext returns the
        // Result unchanged.
        return withContext(Dispatchers.IO) {
            remoteRepository.fetchOperation(UserAssetsAndroidQuery())
                .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
                .onSuccess { userManager.updateUser(CompetitionMapper(it)) }
        }
    }

    /**
     * This method has no null check on userMe. The whole data object goes to SubscriptionMapper,
     * so an empty userMe clears avatar2d and the call still succeeds.
     */
    suspend fun syncSettings(): Result<Unit> = remoteRepository.fetchOperation(UserAvatarAndroidQuery())
        .onSuccess { userManager.updateUser(SubscriptionMapper(it)) }
        .map { Unit }

    suspend fun loadBadges(): Result<UserCardsAndCoinsQuery.UserMe> {
        return withContext(Dispatchers.IO) {
            remoteRepository.fetchOperation(UserCardsAndCoinsQuery())
                .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
                .onSuccess { userManager.updateUser(BadgeMapper(it)) }
        }
    }

    suspend fun loadAchievements(): Result<UserCardsAndDiamondsQuery.UserCardsUserMe> {
        return withContext(Dispatchers.IO) {
            remoteRepository.fetchOperation(UserCardsAndDiamondsQuery())
                .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
                .onSuccess { userManager.updateUser(AchievementMapper(it)) }
        }
    }

    suspend fun loadSubscription(): Result<UserCoinsAndroidQuery.UserMe> {
        return remoteRepository.fetchOperation(UserCoinsAndroidQuery())
            .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
            .onSuccess { userManager.updateUser(RankingMapper(it)) }
    }

    suspend fun loadStatistics(): Result<UserDiamondsQuery.UserMe> = withContext(Dispatchers.IO) {
        remoteRepository.fetchOperation(UserDiamondsQuery())
            .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
            .onSuccess { userManager.updateUser(StatisticsMapper(it)) }
    }

    suspend fun loadRanking(): Result<UserPastPeriodRewardsQuery.UserMe> {
        return withContext(Dispatchers.IO) {
            remoteRepository.fetchOperation(UserPastPeriodRewardsQuery())
                .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
                .onSuccess { userManager.updateUser(PreferenceMapper(it)) }
        }
    }

    suspend fun loadPreferences(): Result<UserRankingCoinsDiamondsAndroidQuery.UserMe> =
        remoteRepository.fetchOperation(UserRankingCoinsDiamondsAndroidQuery())
            .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
            .onSuccess { userManager.updateUser(ActivityMapper(it)) }

    suspend fun loadActivity(): Result<OnBetPlacedUserAndroidQuery.UserMe> = remoteRepository
        .fetchOperation(OnBetPlacedUserAndroidQuery())
        .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
        .onSuccess { userManager.updateUser(StreakMapper(it)) }

    /**
     * A null userDiamondsUnlock fails with FlowTimeoutException. On success the diamond total is
     * returned and also written by LevelUpdater, which zeroes diamondsLocked. For example, a
     * response of 120 leaves diamonds at 120 and diamondsLocked at 0.
     */
    suspend fun loadPoints(): Result<Int> = withContext(Dispatchers.IO) {
        remoteRepository.fetchQuery(UnlockDiamondsAndroidMutation())
            .mapCatching { it.userDiamondsUnlock ?: throw FlowTimeoutException.instance }
            .map { it.diamonds }
            .onSuccess { userManager.updateUser(LevelUpdater(it)) }
    }

    /**
     * getOrThrow rethrows a failed mutation inside runCatching, so the call fails and
     * loadStatistics is skipped. The state is refreshed only through loadStatistics, and its
     * Result is discarded, so a failed refresh still returns success.
     */
    suspend fun updateProfileLevel(level: Int): Result<Unit> {
        return remoteRepository.fetchQuery(UnlockWeeklyDiamondsMutation(level)).runCatching {
            getOrThrow()
            loadStatistics()
            Unit
        }
    }

    /**
     * The name written to the state is the one the server returns. It is an empty string when
     * userMe or its name is null.
     */
    suspend fun updateDisplayName(name: String): Result<Unit> = remoteRepository
        .fetchQuery(UpdateUserAndroidMutation(UserInput(name = Optional.presentIfNotNull(name))))
        .map { it.userMe?.name ?: "" }
        .onSuccess { userManager.updateUser(DisplayNameUpdater(it)) }
        .map { Unit }

    /**
     * Returns a nested Result. The outer one fails only when the registration mutation fails;
     * otherwise the inner one carries the phone query outcome, which can fail on its own.
     */
    suspend fun submitProfile(requestId: String, code: String): Result<Result<UserPhoneQuery.UserMe>> {
        return remoteRepository.fetchQuery(RegisterUserPhoneAndroidMutation(requestId, code))
            .map { Unit }
            .mapCatching {
                remoteRepository.fetchOperation(UserPhoneQuery())
                    .mapCatching { it.userMe ?: throw FlowCancelledException.instance }
                    .onSuccess { userManager.updateUser(UserNameUpdater(it)) }
            }
    }
}
