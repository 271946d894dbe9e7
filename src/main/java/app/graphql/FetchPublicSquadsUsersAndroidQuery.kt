/*
 * Models a GraphQL query that fetches one squad by public id, with a page of its public users and
 * its owner's id. The four constructor values are the variables. a() hands the whole object to
 * PageAdapter, and adapter() wraps SquadAdapter4 to read the reply into the nested Data, Squad,
 * PublicUser and Owner classes. id(), b() and name() return companion constants. Every class here
 * compares and hashes all of its properties, so queries with equal variables are equal.
 */
package app.graphql

import app.graphql.adapters.PageAdapter
import app.graphql.adapters.SquadAdapter4
import app.graphql2.UserPublicSquadContainer
import app.inputs.PageOrder
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class FetchPublicSquadsUsersAndroidQuery(
  val publicId: String,
  val page: Int,
  val nb: Int,
  val order: PageOrder,
) : g0_2<FetchPublicSquadsUsersAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables as JSON
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    // Unlike the single-variable operations, the variables are not written one by one here;
    // PageAdapter receives the whole query object.
    PageAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Wraps the response data adapter for this operation
  override fun adapter(): a0_2<Data> = d_2.c(SquadAdapter4, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchPublicSquadsUsersAndroidQuery) return false
    if (publicId != other.publicId) return false
    if (page != other.page) return false
    if (nb != other.nb) return false
    if (order != other.order) return false
    return true
  }

  /**
   * Folds the four hashes with factor 31, so the order of properties matters. For component hashes
   * 1, 2, 3 and 4 the result is ((1·31+2)·31+3)·31+4 = 31810. Int arithmetic wraps silently on
   * overflow.
   */
  override fun hashCode(): Int {
    var __result = publicId.hashCode()
    __result = 31 * __result + page.hashCode()
    __result = 31 * __result + nb.hashCode()
    __result = 31 * __result + order.hashCode()
    return __result
  }

  override fun toString(): String =
      "FetchPublicSquadsUsersAndroidQuery(publicId=$publicId, page=$page, nb=$nb, order=$order)"

  /**
   * squad is nullable, so a Data may carry no squad; hashCode maps that case to 0.
   */
  public data class Data(
    public val squad: Squad?,
  ) : b0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (squad != other.squad) return false
      return true
    }

    override fun hashCode(): Int {
      return squad?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(squad=$squad)"
  }

  /**
   * All three properties are non-null, matching the selection of publicId, publicUsers and owner
   * in OPERATION_DOCUMENT. publicUsers is the list returned for the page, nb and order arguments.
   */
  public data class Squad(
    public val publicId: String,
    public val publicUsers: List<PublicUser>,
    public val owner: Owner,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Squad) return false
      if (publicId != other.publicId) return false
      if (publicUsers != other.publicUsers) return false
      if (owner != other.owner) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = publicId.hashCode()
      __result = 31 * __result + publicUsers.hashCode()
      __result = 31 * __result + owner.hashCode()
      return __result
    }

    public override fun toString(): String =
        "Squad(publicId=$publicId, publicUsers=$publicUsers, owner=$owner)"
  }

  /**
   * typename holds the __typename the document requests beside the fragment spread, and toString
   * prints it under that GraphQL name. The user data is kept whole in userPublicSquadContainer.
   */
  public data class PublicUser(
    public val typename: String,
    public val userPublicSquadContainer: UserPublicSquadContainer,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicUser) return false
      if (typename != other.typename) return false
      if (userPublicSquadContainer != other.userPublicSquadContainer) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = typename.hashCode()
      __result = 31 * __result + userPublicSquadContainer.hashCode()
      return __result
    }

    public override fun toString(): String =
        "PublicUser(__typename=$typename, userPublicSquadContainer=$userPublicSquadContainer)"
  }

  /**
   * Only the owner's publicId is selected, so this class holds nothing else.
   */
  public data class Owner(
    public val publicId: String,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Owner) return false
      if (publicId != other.publicId) return false
      return true
    }

    public override fun hashCode(): Int {
      return publicId.hashCode()
    }

    public override fun toString(): String = "Owner(publicId=$publicId)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "07134171cf0d506ca8272c2a3fc8b3946354266092f9fa2827c3b74bac066026"

    /**
     * The query spreads UserPublicSquadContainer, which itself spreads SquadUser. Both fragment
     * definitions must stay in this text for the spreads to resolve.
     */
    public val OPERATION_DOCUMENT: String =
        "query FetchPublicSquadsUsersAndroid(${'$'}publicId: String!, ${'$'}page: Int!, ${'$'}nb: Int!, ${'$'}order: SquadUserOrder!) { squad(publicId: ${'$'}publicId) { publicId publicUsers(page: ${'$'}page, nb: ${'$'}nb, order: ${'$'}order) { __typename ...UserPublicSquadContainer } owner { publicId } } }  fragment SquadUser on User { publicId name coins avatar2d createdAt isTroll league { id } rankings { rankingId rankingType ranking { __typename ... on League { id } ... on GameEvent { id } } rank lastRank points } rankingsArchives { rankingId rankingType rank coins assets { trophy diamonds } } periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } }  fragment UserPublicSquadContainer on UserPublicSquad { id user { __typename ...SquadUser } status daysInSquad joinedAt notification }"

    public val OPERATION_NAME: String = "FetchPublicSquadsUsersAndroid"
  }
}
