/*
 * Converts a season pass (CurrentPass) between JSON and its model. fromJson reads up to ten keys
 * into local variables and then builds CurrentPass. Along the way it hands dates to the
 * dateTimeWrapperAdapter from customScalarAdapters, the store product to ExternalIdAdapter and
 * each step to RewardStatusAdapter. toJson writes the keys back in RESPONSE_NAMES order, except
 * that the subscribedTelsaTo value and the next key's name both go through
 * ActivityCImpl.writeNamed, which ties that call to the line after it.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery.CurrentPass
import app.graphql.FetchSeasonQuery.Step as RewardStep
import app.graphql.FetchSeasonQuery.StoreProduct
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import h90.DateTime
import app.inputs.DateTimeScalar
import app.graphql2.dateTimeWrapperAdapter
import app.graphql.adapters.AdapterUtils as ActivityCImpl

public object TelsaToProgressAdapter : Adapter2<CurrentPass> {

  /**
   * Positions matter: selectName returns an index into this list, so "currentUnlockedStep" at
   * index 5 fills _currentUnlockedStep and "steps" at index 9 fills _steps, and inserting a name
   * shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf("id", "bannerUrl", "subscribedTelsaTo", "currentStepRemainingMatchs", "currentStepTotalMatchs", "currentUnlockedStep", "currentMatchWonCount", "endDatetime", "storeProduct", "steps")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPass {
    var _id: String? = null
    var _bannerUrl: String? = null
    var _subscribedTelsaTo: Boolean? = null
    var _currentStepRemainingMatchs: Int? = null
    var _currentStepTotalMatchs: Int? = null
    var _currentUnlockedStep: Int? = null
    var _currentMatchWonCount: Int? = null
    var _endDatetime: DateTime? = null
    var _storeProduct: StoreProduct? = null
    var _steps: List<RewardStep>? = null
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _bannerUrl = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        // subscribedTelsaTo uses the non-null boolean adapter, which matches the !! check when
        // CurrentPass is built.
        2 -> _subscribedTelsaTo = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        // The four match counters use the nullable Int adapter, so each one may stay null on its
        // own, whatever the others hold.
        3 -> _currentStepRemainingMatchs = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> _currentStepTotalMatchs = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> _currentUnlockedStep = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> _currentMatchWonCount = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The date adapter comes from customScalarAdapters through the same extension that toJson
        // uses, so reading and writing share one conversion.
        7 -> _endDatetime = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).fromJson(reader, customScalarAdapters)
        8 -> _storeProduct = Adapters.nullable(
            Adapters.obj(ExternalIdAdapter, false)).fromJson(reader,
            customScalarAdapters)
        // A missing steps key leaves the list null, while an empty array gives an empty list.
        9 -> _steps = Adapters.nullable(Adapters.list(
            Adapters.obj(RewardStatusAdapter, false))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id and subscribedTelsaTo are required; if either is absent this throws
    // NullPointerException. Every other field may stay null.
    return CurrentPass(
      id = _id!!,
      bannerUrl = _bannerUrl,
      subscribedTelsaTo = _subscribedTelsaTo!!,
      currentStepRemainingMatchs = _currentStepRemainingMatchs,
      currentStepTotalMatchs = _currentStepTotalMatchs,
      currentUnlockedStep = _currentUnlockedStep,
      currentMatchWonCount = _currentMatchWonCount,
      endDatetime = _endDatetime,
      storeProduct = _storeProduct,
      steps = _steps
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPass
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("bannerUrl")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerUrl)

    writer.name("subscribedTelsaTo")
    // Writes the boolean value, then the name of the next field
    ActivityCImpl.writeNamed(value.subscribedTelsaTo, Adapters.booleanAdapter, writer, customScalarAdapters, "currentStepRemainingMatchs")
    // No writer.name comes before this value, because "currentStepRemainingMatchs" is the last
    // argument of the writeNamed call above; naming it again here, or swapping these two lines,
    // would misplace the key.
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.currentStepRemainingMatchs)
    writer.name("currentStepTotalMatchs")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.currentStepTotalMatchs)
    writer.name("currentUnlockedStep")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.currentUnlockedStep)
    writer.name("currentMatchWonCount")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.currentMatchWonCount)



    writer.name("endDatetime")
    Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).toJson(writer,customScalarAdapters, value.endDatetime)
    writer.name("storeProduct")
    Adapters.nullable(
      Adapters.obj(ExternalIdAdapter, false)).toJson(writer,
        customScalarAdapters, value.storeProduct)
    // steps is written last, matching its place at index 9 in RESPONSE_NAMES.
    writer.name("steps")
    Adapters.nullable(Adapters.list(
      Adapters.obj(RewardStatusAdapter, false))).toJson(writer,
        customScalarAdapters, value.steps)
  }
}
