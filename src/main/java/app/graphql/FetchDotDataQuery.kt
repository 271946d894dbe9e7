/*
 * Describes a query with no variables that fetches, in one request, the daily shop item ids, the
 * available boxes with their type and ordering, and the start times of the avatar collections.
 * serializeVariables writes nothing, and the adapter from DailyShopAdapter reads a response into
 * Data.
 */
package app.graphql

import app.graphql.adapters.DailyShopAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import m9.JsonWriter
import i9.obj
import h90.h_2
import app.inputs.SectionType

class FetchDotDataQuery : Query<FetchDotDataQuery.Data> {
  override fun id(): String = "c33bae37faa86b6a7fe2c1a9cb939589fd5f312250976f71e52ea69d1ae8275e"

  override fun name(): String = "FetchDotData"

  override fun document(): String =
    "query FetchDotData { dailyShopItems { id } allAvailableBoxes { id type positionOrder updatedItemsAt } assetAvatar2dCollections { id startDatetime } }"

  override fun rootField() = rootFieldOf("Query")
  override fun adapter(): Adapter<Data> = DailyShopAdapter.obj(false)

  override fun serializeVariables(writer: JsonWriter,
                                  customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Instances hold no state, so any two compare equal, and hashCode uses the class so that it
   * agrees with equals.
   */
  override fun equals(other: Any?): Boolean = other is FetchDotDataQuery

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Only assetAvatar2dCollections is non-null; the other two lists may be absent, and
   * allAvailableBoxes may also hold null entries.
   */
  data class Data(
    val dailyShopItems: List<DailyShopItem>?,
    val allAvailableBoxes: List<AllAvailableBox?>?,
    val assetAvatar2dCollections: List<AssetAvatar2dCollection>
  ) : Operation.Data

  data class DailyShopItem(
    val id: Int
  )

  data class AllAvailableBox(
    val id: String,
    val type: SectionType,
    val positionOrder: Int?,
    val updatedItemsAt: h_2?
  )

  data class AssetAvatar2dCollection(
    val id: String,
    val startDatetime: h_2?
  )
}
