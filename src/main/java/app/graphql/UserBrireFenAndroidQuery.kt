/*
 * Models a GraphQL query that fetches, for one year string, a list of records holding betsLoss,
 * betsWon, biggestCoinsVictory and sport. year is the only variable; a() writes it, and adapter()
 * wraps BrireFenAdapter to read the reply into Data. Every class compares and hashes all of its
 * properties.
 */
package app.graphql

import app.graphql.adapters.BrireFenAdapter
import app.inputs.KindEnum
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

/**
 * year has a default, so every caller that omits it sends the same fixed value, and queries built
 * that way are equal.
 */
class UserBrireFenAndroidQuery(
  val year: String = "2023",
) : g0_2<UserBrireFenAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Writes the operation variables as JSON
  override fun a(writer: h_2, customScalarAdapters: q_2) {
    writer.W("year")
    d_2.a.a(writer, customScalarAdapters, year)
  }

  // Wraps the response data adapter for this operation
  override fun adapter(): a0_2<Data> = d_2.c(BrireFenAdapter, false)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserBrireFenAndroidQuery) return false
    if (year != other.year) return false
    return true
  }

  override fun hashCode(): Int {
    return year.hashCode()
  }

  override fun toString(): String = "UserBrireFenAndroidQuery(year=$year)"

  /**
   * userBrireFen is a non-null list, though it may be empty.
   */
  public data class Data(
    public val userBrireFen: List<UserBrireFen>,
  ) : b0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (userBrireFen != other.userBrireFen) return false
      return true
    }

    override fun hashCode(): Int {
      return userBrireFen.hashCode()
    }

    override fun toString(): String = "Data(userBrireFen=$userBrireFen)"
  }

  /**
   * The two counts are non-null Ints, while biggestCoinsVictory and sport may be null.
   */
  public data class UserBrireFen(
    public val betsLoss: Int,
    public val betsWon: Int,
    public val biggestCoinsVictory: Int?,
    public val sport: KindEnum?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserBrireFen) return false
      if (betsLoss != other.betsLoss) return false
      if (betsWon != other.betsWon) return false
      if (biggestCoinsVictory != other.biggestCoinsVictory) return false
      if (sport != other.sport) return false
      return true
    }

    /**
     * Null properties hash as 0. For betsLoss 2, betsWon 3 and both nullable values null, the
     * result is ((2·31+3)·31+0)·31+0 = 62465.
     */
    public override fun hashCode(): Int {
      var __result = betsLoss.hashCode()
      __result = 31 * __result + betsWon.hashCode()
      __result = 31 * __result + (biggestCoinsVictory?.hashCode() ?: 0)
      __result = 31 * __result + (sport?.hashCode() ?: 0)
      return __result
    }

    public override fun toString(): String =
        "UserBrireFen(betsLoss=$betsLoss, betsWon=$betsWon, biggestCoinsVictory=$biggestCoinsVictory, sport=$sport)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "13bcd5a5f90f47fb1a10a448fcf43f197925053d205863cdaeab8ba04982c1e2"

    /**
     * Selects exactly the four fields UserBrireFen holds, so a field added here needs a
     * matching property.
     */
    public val OPERATION_DOCUMENT: String =
        "query UserBrireFenAndroid(${'$'}year: String!) { userBrireFen(year: ${'$'}year) { betsLoss betsWon biggestCoinsVictory sport } }"

    public val OPERATION_NAME: String = "UserBrireFenAndroid"
  }
}
