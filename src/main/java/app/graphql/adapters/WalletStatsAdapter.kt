/*
 * Converts the UserMe object of OnBetPlacedUserAndroidQuery between JSON and Kotlin. It holds a
 * bankroll stored as Long through a BigInt custom scalar, five integer counters and a list of
 * assets. toJson writes the seven keys in fieldNames order. fromJson fills one local per key by
 * its index, then requires all seven.
 */
package app.graphql.adapters

import app.graphql.OnBetPlacedUserAndroidQuery
import app.inputs.BigIntScalar
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [OnBetPlacedUserAndroidQuery.UserMe].
 */
internal object WalletStatsAdapter : Adapter2<OnBetPlacedUserAndroidQuery.UserMe> {
  /**
   * Indexes 0 to 6 match the when branches in fromJson; for example, "betsCount" at index 5 feeds
   * betsCount. Inserting a key in the middle shifts every later branch.
   */
  val fieldNames: List<String> = listOf(
    "bankroll",
    "boosts",
    "diamonds",
    "weekDiamondDays",
    "weekDiamondDaysUnlocked",
    "betsCount",
    "assets",
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnBetPlacedUserAndroidQuery.UserMe,
  ) {
    writer.name("bankroll")
    // The Long adapter for BigIntScalar.bigIntScalar is looked up in customScalarAdapters on each
    // call rather than taken from Adapters, so bankroll's encoding depends on what the caller
    // registered.
    customScalarAdapters.adapterFor<Long>(BigIntScalar.bigIntScalar).toJson(writer, customScalarAdapters,
        value.bankroll)
    writer.name("boosts")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.boosts)
    writer.name("diamonds")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.diamonds)
    writer.name("weekDiamondDays")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.weekDiamondDays)
    writer.name("weekDiamondDaysUnlocked")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.weekDiamondDaysUnlocked)
    writer.name("betsCount")
    Adapters.intAdapter.toJson(writer, customScalarAdapters, value.betsCount)
    writer.name("assets")
    // Each asset element goes through TypenamedFragmentAdapter2 with the flag true.
    Adapters.list(Adapters.obj(TypenamedFragmentAdapter2, true)).toJson(writer,
        customScalarAdapters, value.assets)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): OnBetPlacedUserAndroidQuery.UserMe {
    var bankroll: Long? = null
    var boosts: Int? = null
    var diamonds: Int? = null
    var weekDiamondDays: Int? = null
    var weekDiamondDaysUnlocked: Int? = null
    var betsCount: Int? = null
    var assets: List<OnBetPlacedUserAndroidQuery.Asset>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // Uses the same lookup as toJson, so bankroll round-trips through one registered adapter.
        0 -> bankroll =
            customScalarAdapters.adapterFor<Long>(BigIntScalar.bigIntScalar).fromJson(reader,
                customScalarAdapters)
        1 -> boosts = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        2 -> diamonds = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        3 -> weekDiamondDays = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        4 -> weekDiamondDaysUnlocked = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        5 -> betsCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
        // Assets are read as a non-nullable list, so a JSON null here is not accepted as an empty
        // list.
        6 -> assets = Adapters.list(Adapters.obj(TypenamedFragmentAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is required: if any of the seven keys is missing, its !! throws
    // NullPointerException and no UserMe is built. An empty assets list is still accepted.
    return OnBetPlacedUserAndroidQuery.UserMe(
      bankroll = bankroll!!,
      boosts = boosts!!,
      diamonds = diamonds!!,
      weekDiamondDays = weekDiamondDays!!,
      weekDiamondDaysUnlocked = weekDiamondDaysUnlocked!!,
      betsCount = betsCount!!,
      assets = assets!!,
    )
  }
}
