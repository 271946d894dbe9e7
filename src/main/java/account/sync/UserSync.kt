/*
 * Keeps the signed-in user's profile in a state flow and keeps it in step with the server and with
 * the analytics and crash tools. The sync methods call the user API and, on success, rewrite the
 * state through updateUser, which copies the current value. refreshUser replaces the state whole.
 * sendUserProperties reads the user id from the stored token's JWT subject and hands it to the
 * experiment, analytics, attribution and crash reporting clients. It then publishes properties
 * derived from the current user. Construction launches AuthStateObserver for this instance in
 * GlobalScope.
 */
package account.sync

import app.logging.Analytics.Tracker as AnalyticsManager
import api.UserApiClient
import avatar.events.NameAppearance
import assets.boostSizeOf
import app.launch.LaunchController as AuthManager
import app.subscription.model.FrameType as AvatarFrame
import app.boost.BonusLevel as BoostSize
import app.model.card.CardItem as UserCard
import com.appsflyer.AppsFlyerLib
import com.auth0.android.jwt.JWT
import com.bugsnag.android.Bugsnag
import com.selmenix.data.managers.SharedPrefs
import app.logging.reportFailure as logFailure
import app.game.ExperimentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import app.competition.models.AssetCategory
import app.competition.models.UserFlags as KycProcess
import app.competition.models.UserLeagueModel as LeagueInfo
import app.competition.models.LeaguePeriod as LeagueTheme
import app.competition.models.UserModel as User
import odds.OddFormat
import kotlinx.coroutines.GlobalScope
import app.locale.Country as PlayRegion
import app.locale.getPlayRegion
import tracking.AmplitudeTracker
import upgrade.requiredCardsForUpgrade
import app.util.orFalse
import java.util.Locale
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.LocalDate

class UserSync(
    val sharedPrefs: SharedPrefs,
    val userApiClient: UserApiClient,
    val experimentManager: ExperimentManager,
    val authManager: AuthManager,
    val amplitude: AmplitudeTracker,
) {

    val appScope = GlobalScope

    /**
     * Placeholder user with empty strings, zeros and a date taken at construction. It stays in
     * place until refreshUser succeeds, so getWeekEnd uses the Europe/Paris league zone until
     * then.
     */
    val userState = MutableStateFlow(
        User(
            "", false, "", "", "", "", 0L, 0, false, 0, 0, 0, 0, emptyList(), 0, 0, 0, 0, 0, "", 0,
            false, 0, "", LocalDate.now(), 0, 0, 0, 0, emptyList(), emptyList(), emptyList(), emptyList(), 0, 0,
            LeagueInfo("1", "Europe/Paris", emptyList(), null, LeagueTheme(0)),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, false, false,
            KycProcess(false), 0, null, AvatarFrame.DEFAULT,
        )
    )

    /**
     * Read-only views of the same state, so writes can go only through userState.
     */
    val userFlow: StateFlow<User> = userState

    val user: StateFlow<User> get() = userFlow

    // Sends the user properties each time a user with a public id is available
    val sessionJob: Flow<User> = userFlow
        .filter { it.publicId.isNotEmpty() }
        .onEach { sendUserProperties() }

    val customerIdState = MutableStateFlow<String?>(null)
    /**
     * Drops nulls from customerIdState. Because the source is a StateFlow, setting the same id
     * twice emits it once, and collection never ends on its own.
     */
    val customerIdFlow = object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            customerIdState.collect { id ->
                if (id != null) {
                    collector.emit(id)
                }
            }
        }
    }

    // Fetches the user each time the stored token enables bets: at start with a stored token, and after sign-in.
    init {
        appScope.launch { AuthStateObserver(this@UserSync)(this) }
    }

    /**
     * The language is Locale.toString(), such as "fr_FR", and the region is the country code. The
     * stored values are the ones the server returns, so if they differ from the device the next
     * call asks again.
     */
    suspend fun syncLocale() {
        val locale = Locale.getDefault()
        val region = locale.country
        val language = locale.toString()
        if (getUser().region != region || getUser().language != language) {
            userApiClient.getProfile(language, region)
                .onSuccess { res ->
                    updateUser { value ->
                        value.copy(
                            region = res.region,
                            language = res.language,
                        )
                    }
                }
        }
    }

    /**
     * The value from getCoins is stored as bestRank. A failure is logged and also returned to the
     * caller, and the state stays unchanged.
     */
    suspend fun syncUserRank(): Result<Int> {
        return userApiClient.getCoins()
            .onSuccess { bestRank ->
                updateUser { value ->
                    value.copy(bestRank = bestRank)
                }
            }
            .also { it.logFailure() }
    }

    fun getUser(): User {
        return userState.value
    }

    /**
     * If the refresh fails, this returns the state as it was before.
     */
    suspend fun fetchUser(): User {
        refreshUser()
        return getUser()
    }

    /**
     * Returns the date seven days ahead in the league's zone. For example, Monday 23:30 UTC in
     * Europe/Paris is already Tuesday there, so it gives the following Tuesday. An unknown zone id
     * makes ZoneId.of throw.
     */
    fun getWeekEnd(): LocalDate {
        val zone = ZoneId.of(getUser().league.timezone)
        val time = Clock.system(zone)
        val instant = Instant.ofEpochMilli(System.currentTimeMillis())
        val datetime = ZonedDateTime.ofInstant(instant, time.zone)
        val nextDayDate = datetime.plusDays(7L).toLocalDate()

        return nextDayDate
    }

    /**
     * The result of checkFollowing is used as hasRewardsToClaim and copied from periodLeague into
     * periodCompetitionLeague. A null periodLeague writes null.
     */
    suspend fun syncSubscription() {
        userApiClient.checkFollowing().onSuccess { hasRewardsToClaim ->
            updateUser { user ->
                user.copy(
                    periodCompetitionLeague = user.periodLeague?.copy(
                        hasRewardsToClaim = hasRewardsToClaim
                    )
                )
            }
        }
    }

    /**
     * A failed call is ignored and the current user is kept.
     */
    suspend fun refreshUser() {
        userApiClient.getUserInfo().getOrNull()?.let {
            userState.value = it
        }
    }

    fun identifyUser(guid: Int?) {
        val userToken = sharedPrefs.getUserToken()
        // A token without a subject skips all identification below.
        val jwt = JWT(userToken)
        jwt.subject?.let { userId ->
            amplitude.setUserId(userId)
            // The guid is read as a play-region id, and only its name is sent.
            guid?.let {
                AnalyticsManager.setProperties(
                    mapOf("Play region" to PlayRegion.fromId(it).name)
                )
            }

            // Empty strings are passed for the email and name, so only the id reaches Bugsnag.
            Bugsnag.getClient().setUser(userId, "", "")
        }
    }

    /**
     * Runs for every user emitted through sessionJob that has a non-empty public id. It does
     * nothing when the stored token has no subject.
     */
    suspend fun sendUserProperties() {
        val userToken = sharedPrefs.getUserToken()
        val jwt = JWT(userToken)
        jwt.subject?.let { userId ->

            customerIdState.value = userId

            experimentManager.setUserId(userId)
            amplitude.setUserId(userId)

            val appsflyer = AppsFlyerLib.getInstance()
            appsflyer.setCustomerUserId(userId)

            // Runs before getUser so the properties below carry any region or language the server
            // returned.
            syncLocale()

            val user = getUser()
            // Each boost count takes the quantity of the first matching asset, or 0 when none
            // matches. Card team names are deduplicated, with "" standing for a null name.
            val userProperties = mutableMapOf<String, Any?>(
                "nbCards" to user.cardsCount,
                "Nb Friends" to user.friendsCount,
                "division" to user.division,
                "nb small weltavik" to (user.assets
                    .firstOrNull { it.category == AssetCategory.Boost && boostSizeOf(it.type) == BoostSize.Small }?.quantity
                    ?: 0),
                "nb medium weltavik" to (user.assets
                    .firstOrNull { it.category == AssetCategory.Boost && boostSizeOf(it.type) == BoostSize.Medium }?.quantity
                    ?: 0),
                "nb large weltavik" to (user.assets
                    .firstOrNull { it.category == AssetCategory.Boost && boostSizeOf(it.type) == BoostSize.Large }?.quantity
                    ?: 0),
                "nb diamonds" to user.diamonds,
                "nbSquads" to user.squads.size,
                "nb active public squads" to user.publicSquads
                    .count(),
                "cards" to user.newCards.map { it.card.team.name ?: "" }.distinct(),
                "nb cards to upgrade" to user.newCards
                    .filterIsInstance<UserCard.Team>()
                    .count { it.userQuantity >= requiredCardsForUpgrade(it.cardsQuantityNextLevel) },
                "nb user brought" to user.referringCount,
                "Play region" to user.getPlayRegion().name,
                "store origin" to "google play",
                "has phone number" to (user.phone != null),
                "odd format" to when (sharedPrefs.getOddType()) {
                    // The default format is reported as "decimal".
                    OddFormat.Selmenix -> "selmenix"
                    OddFormat.American -> "american"
                    OddFormat.Fractional -> "fractional"
                    OddFormat.Default -> "decimal"
                },
            )
            // Best Rank is added only when a rank is known, so a null never overwrites a value
            // sent earlier.
            user.bestRank?.let { rank ->
                userProperties["Best Rank"] = rank
            }
            userProperties["has default avatar"] = false
            // A missing period league reports empty names and no unclaimed rewards.
            userProperties["league division"] = user.periodLeague?.division?.name.orEmpty()
            userProperties["league"] = user.periodLeague?.league?.name.orEmpty()
            userProperties["has unclaimed league rewards"] = user.periodLeague?.hasRewardsToClaim.orFalse()
            // Only the SUPER_PASS and CLUB frames have their own appearance, and every other frame
            // reports Default.
            userProperties["name appearance"] = when (user.avatarFrameType) {
                AvatarFrame.SUPER_PASS -> NameAppearance.TelsaTo
                AvatarFrame.CLUB -> NameAppearance.Club
                else -> NameAppearance.Default
            }
            AnalyticsManager.setProperties(userProperties)
            Bugsnag.getClient().setUser(userId, "", "")
        }
    }

    /**
     * Applies the transform to the value current at call time and publishes the result. A result
     * equal to the old value emits nothing to collectors.
     */
    suspend fun updateUser(update: (User) -> User) {
        val newUser = update(getUser())
        userState.value = newUser
    }

}
