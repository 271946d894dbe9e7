/*
 * Reads and writes a FeedRankingFrag from eleven JSON fields. fromJson collects each field into a
 * local var, matched by its index in FIELD_NAMES, and builds the object once selectName returns a
 * value outside 0 to 10. toJson writes the same fields in list order with the same adapters.
 * Fields read through the Nullable adapters may stay null, while isEnded, rank, rewards, type and
 * usersCount must be present.
 */
package app.graphql2

import app.inputs.RewardType
import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.NullableIntAdapter
import i9.NullableStringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.obj
import i9.nullable

object ItemDetailsAdapter : Adapter<FeedRankingFrag> {
  /**
   * The position of each name is the index that a when branch in fromJson matches, so reordering
   * or inserting a name means renumbering those branches.
   */
  val FIELD_NAMES = listOf(
    "assetIcon",
    "assetTrophy",
    "color",
    "coins",
    "isEnded",
    "name",
    "points",
    "rank",
    "rewards",
    "type",
    "usersCount"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRankingFrag {
    var assetIcon: String? = null
    var assetTrophy: String? = null
    var color: String? = null
    var coins: Int? = null
    var isEnded: Boolean? = null
    var name: String? = null
    var points: Int? = null
    var rank: Int? = null
    var rewards: List<FeedRankingFrag.Reward?>? = null
    var type: RewardType? = null
    var usersCount: Int? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> assetIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> assetTrophy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> isEnded = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> points = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        // Each element is read through the buffered object form of ItemRewardAdapterSource. The list
        // itself is required.
        8 -> rewards = ItemRewardAdapterSource.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        // The string must not be JSON null, or !! throws; a string that matches no RewardType
        // rawValue becomes RewardType.UNKNOWN__ instead of failing the read.
        9 -> type = reader.nextString()!!
          .let { rawValue -> RewardType.values().firstOrNull { it.rawValue == rawValue } }
          ?: RewardType.UNKNOWN__
        10 -> usersCount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The five required fields are asserted with !!, so missing any of them throws, while the six
    // nullable fields are passed through exactly as read.
    return FeedRankingFrag(
      assetIcon = assetIcon,
      assetTrophy = assetTrophy,
      color = color,
      coins = coins,
      isEnded = isEnded!!,
      name = name,
      points = points,
      rank = rank!!,
      rewards = rewards!!,
      type = type!!,
      usersCount = usersCount!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRankingFrag) {
    writer.name("assetIcon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.assetIcon)

    writer.name("assetTrophy")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.assetTrophy)

    writer.name("color")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)

    writer.name("coins")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)

    writer.name("isEnded")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnded)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("points")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)

    writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

    writer.name("rewards")
    // Uses the same obj(true).nullable().list() chain as fromJson, so null list elements are
    // written back as they were read.
    ItemRewardAdapterSource.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.rewards)

    writer.name("type")
    // Only the enum is kept, so an input that was read as UNKNOWN__ is written back with
    // UNKNOWN__'s rawValue, not the original string.
    writer.value(value.type.rawValue)

    writer.name("usersCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.usersCount)
  }
}
