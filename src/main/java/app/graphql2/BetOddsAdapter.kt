/*
 * Converts a bet's JSON object to and from RegionGameBet, one field at a time. read walks the
 * object's keys through RESPONSE_NAMES, keeps each value in a nullable local, and builds the
 * result once the keys run out. write emits the same twelve keys in the same order. The three
 * big-integer fields go through whatever adapter customScalarAdapters holds for
 * BigIntScalar.bigIntScalar, and each bonus is handed to BonusFragmentAdapter.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.inputs.BetType
import app.inputs.BigIntScalar

object BetOddsAdapter : Adapter2<RegionGameBet> {
  /**
   * Order matters: selectName returns a position in this list, and the when branches in read are
   * keyed by those positions, so inserting or reordering a name shifts every branch after it.
   */
  val RESPONSE_NAMES: List<String> = listOf("baseOdd", "odd", "putting", "profitBI", "potentialProfitBI", "value", "useBoost", "xp", "bonuses", "potentialLeaguePointsWin", "potentialLeaguePointsLoss", "leaguePoints")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegionGameBet {
    var _baseOdd: Double? = null
    var _odd: Double? = null
    var _putting: Long? = null
    var _profitBI: Long? = null
    var _potentialProfitBI: Long? = null
    var _value: BetType? = null
    var _useBoost: Boolean? = null
    var _xp: Int? = null
    var _bonuses: List<RegionGameBet.Bonuse>? = null
    var _potentialLeaguePointsWin: Int? = null
    var _potentialLeaguePointsLoss: Int? = null
    var _leaguePoints: Int? = null
    // Keys may arrive in any order; each pass reads one value, and any index outside 0 to 11 ends
    // the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _baseOdd = Adapters.DoubleAdapter.read(reader, customScalarAdapters)

        1 -> _odd = Adapters.DoubleAdapter.read(reader, customScalarAdapters)

        2 -> _putting = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).read(reader,
            customScalarAdapters)

        // Unlike putting and potentialProfitBI, profitBI is wrapped in nullable, so a JSON null
        // here is accepted and kept as null.
        3 -> _profitBI = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar)).read(reader,
            customScalarAdapters)

        4 -> _potentialProfitBI = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).read(reader,
            customScalarAdapters)

        5 -> {
          // A JSON null makes the !! throw; a non-null string is mapped through safeValueOf rather
          // than valueOf.
          val betTypeRawValue = reader.nextString()!!
          _value = BetType.safeValueOf(betTypeRawValue)
        }

        6 -> _useBoost = Adapters.BooleanAdapter.read(reader, customScalarAdapters)

        7 -> _xp = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)

        8 -> _bonuses = Adapters.list(Adapters.obj(BonusFragmentAdapter,
            true)).read(reader,
            customScalarAdapters)

        9 -> _potentialLeaguePointsWin = Adapters.IntAdapter.read(reader, customScalarAdapters)

        10 -> _potentialLeaguePointsLoss = Adapters.IntAdapter.read(reader, customScalarAdapters)

        11 -> _leaguePoints = Adapters.NullableIntAdapter.read(reader, customScalarAdapters)

        else -> break
      }
    }
    // Every field unwrapped with !! is required. If, say, odd never appeared, _odd is still null
    // and building the bet throws NullPointerException. profitBI, xp and leaguePoints may stay
    // null, so an object carrying only the nine required keys still yields a bet.
    return RegionGameBet(
        baseOdd = _baseOdd!!,
        odd = _odd!!,
        putting = _putting!!,
        profitBI = _profitBI,
        potentialProfitBI = _potentialProfitBI!!,
        value = _value!!,
        useBoost = _useBoost!!,
        xp = _xp,
        bonuses = _bonuses!!,
        potentialLeaguePointsWin = _potentialLeaguePointsWin!!,
        potentialLeaguePointsLoss = _potentialLeaguePointsLoss!!,
        leaguePoints = _leaguePoints
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegionGameBet
  ) {
    writer.name("baseOdd")
    Adapters.DoubleAdapter.write(writer, customScalarAdapters, value.baseOdd)
    writer.name("odd")
    Adapters.DoubleAdapter.write(writer, customScalarAdapters, value.odd)
    writer.name("putting")
    customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar)
        .write(writer, customScalarAdapters, value.putting)
    writer.name("profitBI")
    Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar))
        .write(writer, customScalarAdapters, value.profitBI)
    writer.name("potentialProfitBI")
    customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar)
        .write(writer, customScalarAdapters, value.potentialProfitBI)
    writer.name("value")
    // The enum is written as its raw string, which is the form read turns back into an enum
    // through safeValueOf.
    writer.value(value.value.rawValue)
    writer.name("useBoost")
    Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.useBoost)
    writer.name("xp")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.xp)
    writer.name("bonuses")
    Adapters.list(Adapters.obj(BonusFragmentAdapter,
        true)).write(writer, customScalarAdapters, value.bonuses)
    writer.name("potentialLeaguePointsWin")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.potentialLeaguePointsWin)
    writer.name("potentialLeaguePointsLoss")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.potentialLeaguePointsLoss)
    writer.name("leaguePoints")
    Adapters.NullableIntAdapter.write(writer, customScalarAdapters, value.leaguePoints)
  }
}
