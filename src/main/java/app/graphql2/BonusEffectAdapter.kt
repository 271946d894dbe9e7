/*
 * Reads and writes BonusFragment, whose only own field is __typename and whose other members are
 * parts chosen by type. read first scans for __typename. Then, for each condition the typename
 * satisfies, it rewinds the reader and parses the same object again with that part's adapter.
 * write emits the typename and lets each present part write its own keys into the same object.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.FragmentTypes

object BonusEffectAdapter : Adapter2<BonusFragment> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BonusFragment {
    var _typename: String? = null
    var _onBonusBoost: BonusFrag.OnBonusBoost? = null
    var _onBonusBlocker: BonusFrag.OnBonusBlocker? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.read(reader, customScalarAdapters)

        else -> break
      }
    }
    // Without a typename no condition can be tested, so reading fails here with
    // IllegalStateException.
    check(_typename != null) {
      "__typename was not found"
    }

    // Begin onBonusBoost
    val condition0 = FragmentTypes.typeOf("BonusBoost")
    if (FragmentTypes.matches(condition0, customScalarAdapters.schema.possibleTypeNames(), _typename,
        customScalarAdapters.schema)) {
      // The first pass consumed the keys; rewinding lets BoostAdapter2 see the object from its
      // start.
      reader.rewind()
      _onBonusBoost = BoostAdapter2.read(reader, customScalarAdapters)
    }
    // End onBonusBoost

    // Begin onBonusBlocker
    val condition1 = FragmentTypes.typeOf("BonusBlocker")
    // This is tested apart from the boost check, so a type matching both conditions fills both
    // parts.
    if (FragmentTypes.matches(condition1, customScalarAdapters.schema.possibleTypeNames(), _typename,
        customScalarAdapters.schema)) {
      reader.rewind()
      _onBonusBlocker = BlockedAmountAdapter.fromJson(reader, customScalarAdapters)
    }
    // End onBonusBlocker

    return BonusFragment(__typename = _typename, onBonusBoost = _onBonusBoost, onBonusBlocker =
    _onBonusBlocker)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BonusFragment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    if (value.onBonusBoost != null) {
      BoostAdapter2.write(writer, customScalarAdapters, value.onBonusBoost!!)
    }
    if (value.onBonusBlocker != null) {
      BlockedAmountAdapter.toJson(writer, customScalarAdapters, value.onBonusBlocker!!)
    }
  }
}
