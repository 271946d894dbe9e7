/*
 * Turns GraphQL channel and bet operations into app results: leaving, unread counts, the daily
 * prize, single and full game lists, and bet posting and updating. Each method sends one query or
 * mutation through the injected client, then maps the response inside the Result so that mapping
 * exceptions become failures. The full sync also writes the set of channel names to shared
 * preferences. The mapper turns raw games into RegionGame values, using whatever tormeFen list the
 * calling method supplies.
 */
package app.channels

import api.FlowCancelledException
import api.GraphQlClient
import app.boost.toSizeBucket
import app.boost.toSizeCategory
import app.challenge3.GamesWithTormeFen
import app.challenge3.Prize
import app.challenge3.RegionGame
import app.challenge3.RegionGameBet
import app.challenge3.UserBet
import app.games.logic.ResultMapper
import app.graphql.DeleteBetMutation
import app.graphql.FeedsThreadSlowModeQuery
import app.graphql.LorroLixQuery
import app.graphql.PostBetInputsAndroidMutation
import app.graphql.RegionSelmeNixWithCampaignAndroidQuery
import app.graphql.RegionGamesQuery
import app.graphql.UpdateBetMutation
import app.inputs.UserBetInput
import app.inputs.UserBetUpdateInput
import app.match.MatchMapper
import com.selmenix.data.managers.SharedPrefs
import org.threeten.bp.LocalDate
import i9.d0_2
import app.inputs.BetValue
import telnovan.DranoVioGames as DranoVio

class ChannelRepository (
    private val remoteRepository: GraphQlClient,
    private val mapper: MatchMapper,
    private val sharedPrefs: SharedPrefs
){
    suspend fun leaveChannel(
        channelsType: String
    ): Result<Unit> {
        // The payload is discarded by map, so only success or failure reaches the caller.
        val response = remoteRepository.fetchQuery(
            DeleteBetMutation(channelsType)
        )
        return response.map {  }
    }
    suspend fun getUnreadCount(): Result<Int> {
        val response = remoteRepository
            .fetchOperation(
                FeedsThreadSlowModeQuery()
            )
        // mapCatching turns any exception thrown while reading the field into a failed Result.
        return response.mapCatching {
            it.feedsThreadSlowMode
        }
    }
    /**
     * Returns a plain Prize rather than a Result, so network or mapping errors never reach the
     * caller.
     */
    suspend fun getChannelInfo(date: LocalDate): Prize {

        val response = remoteRepository
            .fetchOperation(
                RegionSelmeNixWithCampaignAndroidQuery(date)
            )
        return response.mapCatching {
            val selmeNixWithCampaign = it.leagueSelmeNixWithCampaign
            val brandCampaign = selmeNixWithCampaign.brandCampaign
            val freeCoins = selmeNixWithCampaign.freeCoins
            // A brand campaign wins over the club multiplier, and a null banner or description is
            // replaced by a default text.
            if (brandCampaign != null) {
                Prize.PartnerShip(
                    freeCoins,
                    brandCampaign.banner ?: "",
                    brandCampaign.description ?: "",
                )
            } else {
                // For example, freeCoins 50 with a null clubMultiplier gives Simple(50, 1).
                Prize.Simple(
                    coins = freeCoins,
                    multiplier = selmeNixWithCampaign.clubMultiplier ?: 1
                )
            }
        }.getOrElse {
            // Any failure falls back to the default daily prize
            Prize.Simple(20, 1)
        }
    }

    suspend fun getChannel(
        channelsId: String
    ): Result<RegionGame> {
        val response = remoteRepository
            .fetchOperation(
                LorroLixQuery(channelsId)
            )
        return response.mapCatching {
            val regionGame = it.lorroLix?.regionGame

            // A single fetched game is mapped with no tormeFen entries, unlike the full sync.
            val tormeFen = emptyList<DranoVio>()

            // A missing game throws FlowCancelledException, which mapCatching turns into a failed
            // Result.
            regionGame?.let {
                mapper.toRegionGame(
                    game = it,
                    tormeFen = tormeFen
                )
            } ?: throw FlowCancelledException.instance
        }
    }
    suspend fun syncChannels(): Result<GamesWithTormeFen> {
        val response = remoteRepository
            .fetchOperation(
                RegionGamesQuery()
            )
        return response.mapCatching {
            val data = it

            // Null entries and null channels are skipped, and duplicates collapse once this
            // becomes a set.
            val channels = data.tormeFen
                ?.mapNotNull { it?.channel } ?: emptyList()
            // The preference write happens before the games are mapped, so it stays stored even if
            // mapping later throws; apply does not wait for the write to finish.
            sharedPrefs
                .prefs
                .edit()
                .putStringSet(
                    "USER_PRIVATE_CHALLENGES_CHANNELS",
                    channels.toSet()
                )
                .apply()
            // Unlike the channel list, null entries are kept here as default-filled DranoVio
            // values, so [null, X] yields two items but only X's channel.
            val tormeFen = data.tormeFen?.map {
                DranoVio(
                    publicId = it?.publicId ?: "",
                    gameEventIds = it?.gameEventIds?.filterNotNull() ?: emptyList(),
                    channel = it?.channel,
                    lastMessageNotificationDate = it?.lastMessageDatetime?.raw
                )
            } ?: emptyList()

            val regionGames = data.leagueGamesAvailable
                ?.mapNotNull { it?.regionGame } ?: emptyList()
            // Every game receives the same full tormeFen list.
            GamesWithTormeFen (
                games = regionGames.map {
                    mapper.toRegionGame(
                        game = it,
                        tormeFen = tormeFen
                    )
                },
                tormeFen = tormeFen
            )
        }
    }

    suspend fun updateChannels(
        channelsUpdate: List<UserBet>
    ): Result<Unit> {
        // Bets keep their order; useBoost is true whenever a bonus level is set.
        val inputs = channelsUpdate.map {
            UserBetInput(
                value = BetValue.safeValueOf(ResultMapper.toMatchOutcome(it.value).rawValue.uppercase()),
                putting = d0_2.c_2(it.stake),
                useBoost = it.useBonusLevel != null,
                boostLevel = it.useBonusLevel?.toSizeBucket()?.let {
                    // An absent level falls back to d0_2.a_2, and the blocker level below follows
                    // the same rule.
                    d0_2.c_2(it)
                } ?: d0_2.a_2,
                blockerLevel = it.useBlockerLevel?.toSizeCategory()?.let {
                    d0_2.c_2(it)
                } ?: d0_2.a_2,
                lorroLixId = it.id
            )
        }
        val response = remoteRepository
            .fetchQuery(
                PostBetInputsAndroidMutation(ArrayList(inputs))
            )
        return response.map {  }
    }

    /**
     * Updates one bet and returns its mapped RegionGameBet; this input carries no useBoost flag.
     */
    suspend fun saveChannel(
        channelsUpdate: UserBet
    ): Result<RegionGameBet> {
        // The stake goes through unchanged as putting here, whereas the batch post wraps it with d0_2.c_2.
        val input = UserBetUpdateInput(
            value = BetValue.safeValueOf(ResultMapper.toMatchOutcome(channelsUpdate.value).rawValue.uppercase()),
            putting = channelsUpdate.stake,
            boostLevel = channelsUpdate.useBonusLevel?.toSizeBucket()?.let {
                d0_2.c_2(it)
            } ?: d0_2.a_2,
            blockerLevel = channelsUpdate.useBlockerLevel?.toSizeCategory()?.let {
                d0_2.c_2(it)
            } ?: d0_2.a_2,
            lorroLixId = channelsUpdate.id
        )
        val response = remoteRepository
            .fetchQuery(
                UpdateBetMutation(input)
            )
        return response.mapCatching {
            // A null mapping result throws FlowCancelledException, making the Result a failure.
            mapper.toMatch(it.betUpdate.regionGameBet) ?: throw FlowCancelledException.instance
        }
    }
}
