/*
 * Describes a GraphQL query, keyed by a single calendar day, that fetches
 * leagueSelmeNixWithCampaign: a free coin count, ads and club multipliers and an optional brand
 * campaign. The day is written as a Date scalar through whichever adapter customScalarAdapters
 * provides, and LeagueSelmeNixAdapter parses the response into Data. Nullable fields in the nested
 * result types hash to 0 when null, so equals and hashCode stay consistent for partly filled
 * responses.
 */
package app.graphql

import app.graphql.adapters.LeagueSelmeNixAdapter
import app.inputs.DateScalar
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter
import i9.obj
import org.threeten.bp.LocalDate

class RegionSelmeNixWithCampaignAndroidQuery(
  public val day: LocalDate,
) : Query<RegionSelmeNixWithCampaignAndroidQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("day")
    // The LocalDate is encoded by the adapter registered in customScalarAdapters for
    // DateScalar.dateScalar, so that registration decides the date's wire format, not this class.
    customScalarAdapters.responseAdapterFor<LocalDate>(DateScalar.dateScalar).toJson(writer, customScalarAdapters,
        day)
  }

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = LeagueSelmeNixAdapter.obj(false)

  override fun toString(): String = "RegionSelmeNixWithCampaignAndroidQuery(day=$day)"

  /**
   * day is the only variable, so it alone decides equality and hashing.
   */
  override fun hashCode(): Int = day.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegionSelmeNixWithCampaignAndroidQuery) return false
    if (day != other.day) return false
    return true
  }

  class Data(
    public val leagueSelmeNixWithCampaign: LeagueSelmeNixWithCampaign,
  ) : Operation.Data {
    override fun toString(): String = "Data(leagueSelmeNixWithCampaign=$leagueSelmeNixWithCampaign)"

    override fun hashCode(): Int = leagueSelmeNixWithCampaign.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (leagueSelmeNixWithCampaign != other.leagueSelmeNixWithCampaign) return false
      return true
    }
  }

  /**
   * freeCoins and adsMultiplier are declared non-null, while clubMultiplier and brandCampaign may
   * be null.
   */
  class LeagueSelmeNixWithCampaign(
    public val freeCoins: Int,
    public val adsMultiplier: Int,
    public val clubMultiplier: Int?,
    public val brandCampaign: BrandCampaign?,
  ) {
    override fun toString(): String = "LeagueSelmeNixWithCampaign(freeCoins=$freeCoins, adsMultiplier=$adsMultiplier, clubMultiplier=$clubMultiplier, brandCampaign=$brandCampaign)"

    override fun hashCode(): Int {
      var result = freeCoins.hashCode()
      result = 31 * result + adsMultiplier.hashCode()
      // A null clubMultiplier adds 0 at this step, and a null brandCampaign does the same on the
      // next line.
      result = 31 * result + (clubMultiplier?.hashCode() ?: 0)
      result = 31 * result + (brandCampaign?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LeagueSelmeNixWithCampaign) return false
      if (freeCoins != other.freeCoins) return false
      if (adsMultiplier != other.adsMultiplier) return false
      if (clubMultiplier != other.clubMultiplier) return false
      if (brandCampaign != other.brandCampaign) return false
      return true
    }
  }

  class BrandCampaign(
    public val banner: String?,
    public val description: String?,
  ) {
    override fun toString(): String = "BrandCampaign(banner=$banner, description=$description)"

    override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable String gives 0 for null, so a campaign with both fields
      // null hashes to 31 * 0 + 0 = 0.
      var result = banner.hashCode()
      result = 31 * result + description.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BrandCampaign) return false
      if (banner != other.banner) return false
      if (description != other.description) return false
      return true
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "ab430eb7451e3f1551978224511d78cfbcdb591ceb0d84652c56fc28f9dd93c8"

    /**
     * Only the Date-typed $day variable is declared, and its name must match the key written in
     * serializeVariables.
     */
    public const val OPERATION_DOCUMENT: String =
        "query RegionSelmeNixWithCampaignAndroid(\$day: Date!) { leagueSelmeNixWithCampaign(day: \$day) { freeCoins adsMultiplier clubMultiplier brandCampaign { banner description } } }"

    public val OPERATION_NAME: String = "RegionSelmeNixWithCampaignAndroid"
  }
}
