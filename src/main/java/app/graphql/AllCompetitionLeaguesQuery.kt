package app.graphql

import app.graphql.adapters.CompetitionLeaguesAdapter
import app.graphql2.CompetitionLeagueFragment
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

/**
 * query AllCompetitionLeagues {
 *   competitionLeagues {
 *     __typename
 *     ...CompetitionLeagueFragment
 *   }
 * }
 *
 * fragment CompetitionDivisionLogos on CompetitionDivisionLogos {
 *   large
 *   medium
 *   small
 * }
 *
 * fragment CompetitionDivision on CompetitionDivision {
 *   id
 *   name
 *   logo {
 *     __typename
 *     ...CompetitionDivisionLogos
 *   }
 *   trackingName
 *   defaultNbPlayerPoint
 * }
 *
 * fragment RewardGift on RewardGift {
 *   id
 *   type
 *   itemId
 *   item {
 *     __typename
 *     ... on Card {
 *       id
 *       level
 *     }
 *     ... on AssetAvatar {
 *       id
 *       url
 *       avatarUrl
 *     }
 *     ... on CardPack {
 *       id
 *       items {
 *         cardPackId
 *         level
 *         quantity
 *       }
 *     }
 *     ... on Asset2dCatalogItem {
 *       id
 *       thumbnail
 *       thumbnailShowOff
 *       rarity
 *       name
 *     }
 *     ... on PhysicalGoodie {
 *       title
 *       rewardPicture
 *     }
 *   }
 *   quantity
 * }
 *
 * fragment Reward on Reward {
 *   id
 *   gifts {
 *     __typename
 *     ...RewardGift
 *   }
 *   rank
 * }
 *
 * fragment GiftLock on GiftLock {
 *   id
 *   type
 *   quantity
 *   srcKey
 *   itemIdStr
 *   itemId
 *   item {
 *     __typename
 *     ... on Card {
 *       id
 *       description
 *       level
 *       userQuantity
 *       userLevel
 *       bonusCurrentLevel
 *       bonusNextLevel
 *       diamondsNextLevel
 *       cardsQuantityNextLevel
 *       stock
 *       printed
 *       team {
 *         name
 *         shirtUrlHome
 *       }
 *     }
 *     ... on AssetAvatar {
 *       id
 *       avatarUrl
 *     }
 *     ... on Asset2dCatalogItem {
 *       id
 *       thumbnail
 *       thumbnailShowOff
 *       model
 *       rarity
 *       name
 *     }
 *     ... on PhysicalGoodie {
 *       title
 *       rewardPicture
 *     }
 *   }
 * }
 *
 * fragment PeriodCompetitionDivision on PeriodCompetitionDivision {
 *   nbPlayerPoint
 *   competitionDivision {
 *     __typename
 *     ...CompetitionDivision
 *   }
 *   period {
 *     endDate
 *     startDate
 *   }
 *   progressReward {
 *     __typename
 *     ...Reward
 *   }
 *   reward {
 *     __typename
 *     ...Reward
 *   }
 *   gifts {
 *     count
 *     giftLocks {
 *       __typename
 *       ...GiftLock
 *     }
 *   }
 *   progressGifts {
 *     count
 *     giftLocks {
 *       __typename
 *       ...GiftLock
 *     }
 *   }
 *   reachedOnce
 *   nbPlayers
 * }
 *
 * fragment CompetitionLeagueFragment on CompetitionLeague {
 *   currentPeriodCompetitionDivisions {
 *     __typename
 *     ...PeriodCompetitionDivision
 *   }
 *   nextCompetitionLeague {
 *     name
 *   }
 *   previousCompetitionLeague {
 *     name
 *   }
 *   name
 *   rank
 *   id
 *   banner
 *   usersCount
 *   logo {
 *     large
 *   }
 *   bannerTextColor
 *   accentColor
 *   backgroundColor
 *   usersCount
 *   maxNorneFenCoins
 * }
 */
class AllCompetitionLeaguesQuery : g0_2<AllCompetitionLeaguesQuery.Data> {
  override fun id(): String = OPERATION_ID

  // GraphQL document of the operation
  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Every instance equals every other because the query takes no variables, so any two requests
   * for it are interchangeable.
   */
  override fun equals(other: Any?): Boolean = other != null && other is AllCompetitionLeaguesQuery

  /**
   * Hashes by class so equal instances return equal hash codes, as the equals above requires.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // this query has no variables
  }

  override fun adapter(): a0_2<Data> = d_2.c(CompetitionLeaguesAdapter, false)

  /**
   * competitionLeagues is non-null, so a null list in the response cannot be represented here, and
   * no leagues arrive as an empty list.
   */
  data class Data(
    val competitionLeagues: List<CompetitionLeague>
  ) : b0_2.a_2

  /**
   * __typename is selected next to the fragment spread in the document, so each league keeps its
   * concrete type name alongside the fragment's fields.
   */
  data class CompetitionLeague(
    val __typename: String,
    val competitionLeagueFragment: CompetitionLeagueFragment
  )

  companion object {
    /**
     * Returned by id() and held in the companion so every instance reports the same value.
     */
    val OPERATION_ID: String =
        "c51b55302c58e5157383463d03de4f6462ab923a7238fa8426dd784a55493b2a"

    /**
     * Must define every fragment the query spreads, including nested ones such as
     * CompetitionDivisionLogos, Reward, RewardGift and GiftLock. A missing definition makes the
     * document invalid, so keep it in step with the doc comment above.
     */
    val OPERATION_DOCUMENT: String =
        "query AllCompetitionLeagues { competitionLeagues { __typename ...CompetitionLeagueFragment } }  fragment CompetitionDivisionLogos on CompetitionDivisionLogos { large medium small }  fragment CompetitionDivision on CompetitionDivision { id name logo { __typename ...CompetitionDivisionLogos } trackingName defaultNbPlayerPoint }  fragment RewardGift on RewardGift { id type itemId item { __typename ... on Card { id level } ... on AssetAvatar { id url avatarUrl } ... on CardPack { id items { cardPackId level quantity } } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff rarity name } ... on PhysicalGoodie { title rewardPicture } } quantity }  fragment Reward on Reward { id gifts { __typename ...RewardGift } rank }  fragment GiftLock on GiftLock { id type quantity srcKey itemIdStr itemId item { __typename ... on Card { id description level userQuantity userLevel bonusCurrentLevel bonusNextLevel diamondsNextLevel cardsQuantityNextLevel stock printed team { name shirtUrlHome } } ... on AssetAvatar { id avatarUrl } ... on Asset2dCatalogItem { id thumbnail thumbnailShowOff model rarity name } ... on PhysicalGoodie { title rewardPicture } } }  fragment PeriodCompetitionDivision on PeriodCompetitionDivision { nbPlayerPoint competitionDivision { __typename ...CompetitionDivision } period { endDate startDate } progressReward { __typename ...Reward } reward { __typename ...Reward } gifts { count giftLocks { __typename ...GiftLock } } progressGifts { count giftLocks { __typename ...GiftLock } } reachedOnce nbPlayers }  fragment CompetitionLeagueFragment on CompetitionLeague { currentPeriodCompetitionDivisions { __typename ...PeriodCompetitionDivision } nextCompetitionLeague { name } previousCompetitionLeague { name } name rank id banner usersCount logo { large } bannerTextColor accentColor backgroundColor usersCount maxNorneFenCoins }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT, since the name picks which
     * operation of the document runs.
     */
    val OPERATION_NAME: String = "AllCompetitionLeagues"
  }
}
