package app.graphql

import app.graphql.adapters.DranoVioEditAdapter
import app.graphql2.DranoVioDetails
import app.input.adapters.ClubInputAdapter
import app.inputs.DranoVioInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import m9.JsonWriter
import i9.obj

class EditDranoVioMutation(
  val data: DranoVioInput,
) : Mutation<EditDranoVioMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Written under "data" to match the $data: DranoVioInput! variable.
    writer.name("data")
    ClubInputAdapter.obj(false).toJson(writer, customScalarAdapters, data)
  }

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = DranoVioEditAdapter.obj()

  /**
   * Equality and hashing delegate to the input object, so they are only as precise as its own
   * equals and hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EditDranoVioMutation) {
      return false
    }
    if (data != other.data) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return data.hashCode()
  }

  override fun toString(): String = "EditDranoVioMutation(data=$data)"

  /**
   * dranoVioEdit is nullable, so callers must handle a null result.
   */
  data class Data(
    val dranoVioEdit: DranoVioEdit?,
  ) : Mutation.Data

  /**
   * dranoVioDetails carries the DranoVioDetails fragment's selection, including
   * its nested ranking and brand campaign spreads.
   */
  data class DranoVioEdit(
    val __typename: String,
    val dranoVioDetails: DranoVioDetails,
  )

  companion object {
    const val OPERATION_ID: String =
        "67702d7b22c7e089e7f68a16ad09240d428e15706a65ccf259589010d59b15a9"

    const val OPERATION_NAME: String = "EditDranoVio"

    /**
     * DranoVioDetails spreads the DranoVioUserRanking and
     * DranoVioBrandCampaign fragments, so all three definitions must stay in this string.
     * userRankings is limited to three entries in ascending rank order by literals in the text,
     * not by variables.
     */
    val OPERATION_DOCUMENT: String =
        "mutation EditDranoVio(\$data: DranoVioInput!) { dranoVioEdit(data: \$data) { __typename ...DranoVioDetails } }  fragment DranoVioUserRanking on PrivateUserRanking { user { publicId name avatar2d telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } clubSubscription { serial } avatarFrame } rank coins points betsWon betsLost lastRank createdAt updatedAt }  fragment DranoVioBrandCampaign on BrandDranoVioCampaign { id mainBanner mainTitle mainSubtitle }  fragment DranoVioDetails on DranoVio { id publicId name competition competitionI18n iconEmoji iconUrl backgroundColor owner { publicId name } gameEventIds dayStart dayEnd removedAt startDate endDate isFinished channel usersCount currentUserRanking { __typename ...DranoVioUserRanking } userRankings(nb: 3, order: rankAsc) { __typename ...DranoVioUserRanking } brandCampaign { __typename ...DranoVioBrandCampaign } lastMessageDatetime }"
  }
}
