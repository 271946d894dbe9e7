/*
 * Converts a UserInfo.Bet to and from a JSON object. write emits the thirteen fields in a fixed
 * order. Plain numbers go through the built-in adapters, and BigInt and DateTime values go through
 * custom scalar adapters looked up in customScalarAdapters. Nested bonuses and lorroLix are passed
 * to ProfileAdapter2 and MatchAdapter3. read matches each incoming name against RESPONSE_NAMES,
 * stores the value in a nullable local, and finally builds the Bet.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.inputs.BetType
import app.inputs.BigIntScalar
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime
import m9.JsonReader
import m9.JsonWriter

object BetDataAdapter : Adapter<UserInfo.Bet> {
  /**
   * The position of each name is the index that selectName returns and that read's when branches
   * test, so reordering or inserting names means renumbering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "baseOdd",
      "odd",
      "value",
      "putting",
      "profitBI",
      "potentialProfitBI",
      "potentialLeaguePointsWin",
      "potentialLeaguePointsLoss",
      "leaguePoints",
      "xp",
      "createdAt",
      "bonuses",
      "lorroLix",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserInfo.Bet,
  ) {
    writer.name("baseOdd")
    Adapters.DoubleAdapter.write(writer,customScalarAdapters,value.baseOdd)
    writer.name("odd")
    Adapters.DoubleAdapter.write(writer,customScalarAdapters,value.odd)
    writer.name("value")
    // The enum is written as its rawValue string, so a value read as UNKNOWN__ is written back
    // with UNKNOWN__'s own rawValue, not the original text.
    writer.value(value.value.rawValue)
    writer.name("putting")
    customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).write(writer,customScalarAdapters,value.putting)
    writer.name("profitBI")
    // profitBI uses the same BigInt adapter as putting, wrapped in nullable so that a null Long is
    // accepted.
    Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar)).write(writer,customScalarAdapters,value.profitBI)
    writer.name("potentialProfitBI")
    customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).write(writer,customScalarAdapters,value.potentialProfitBI)
    writer.name("potentialLeaguePointsWin")
    Adapters.IntAdapter.write(writer,customScalarAdapters,value.potentialLeaguePointsWin)
    writer.name("potentialLeaguePointsLoss")
    Adapters.IntAdapter.write(writer,customScalarAdapters,value.potentialLeaguePointsLoss)
    writer.name("leaguePoints")
    // leaguePoints and xp are nullable, unlike the two potential league point fields above.
    Adapters.NullableIntAdapter.write(writer,customScalarAdapters,value.leaguePoints)
    writer.name("xp")
    Adapters.NullableIntAdapter.write(writer,customScalarAdapters,value.xp)
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeScalar).write(writer,customScalarAdapters,value.createdAt)
    writer.name("bonuses")
    // Each bonus element is written through ProfileAdapter2, in list order.
    Adapters.list(Adapters.obj(ProfileAdapter2, true)).write(writer,customScalarAdapters,value.bonuses)
    writer.name("lorroLix")
    Adapters.obj(MatchAdapter3, false).write(writer,customScalarAdapters,value.lorroLix)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserInfo.Bet {
    // Every local starts as null, so a field absent from the JSON is still null when the Bet is
    // built.
    var baseOdd: Double? = null
    var odd: Double? = null
    var _v: BetType? = null
    var putting: Long? = null
    var profitBI: Long? = null
    var potentialProfitBI: Long? = null
    var potentialLeaguePointsWin: Int? = null
    var potentialLeaguePointsLoss: Int? = null
    var leaguePoints: Int? = null
    var xp: Int? = null
    var createdAt: DateTime? = null
    var bonuses: List<UserInfo.Bonuse>? = null
    var lorroLix: UserInfo.LorroLix? = null
    // The loop runs until selectName gives an index outside 0–12, and the else branch then ends
    // it.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> baseOdd = Adapters.DoubleAdapter.read(reader,customScalarAdapters)
        1 -> odd = Adapters.DoubleAdapter.read(reader,customScalarAdapters)
        2 -> {
          // The !! throws if the "value" string is null.
          val __type = reader.nextString()!!
          // Raw values without a matching constant map to UNKNOWN__
          _v = BetType.values().find { it.rawValue == __type  } ?: BetType.UNKNOWN__
        }
        3 -> putting = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).read(reader,customScalarAdapters)
        4 -> profitBI = Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar)).read(reader,customScalarAdapters)
        5 -> potentialProfitBI = customScalarAdapters.responseAdapterFor<Long>(BigIntScalar.bigIntScalar).read(reader,customScalarAdapters)
        6 -> potentialLeaguePointsWin = Adapters.IntAdapter.read(reader,customScalarAdapters)
        7 -> potentialLeaguePointsLoss = Adapters.IntAdapter.read(reader,customScalarAdapters)
        8 -> leaguePoints = Adapters.NullableIntAdapter.read(reader,customScalarAdapters)
        9 -> xp = Adapters.NullableIntAdapter.read(reader,customScalarAdapters)
        10 -> createdAt = customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeScalar).read(reader,customScalarAdapters)
        11 -> bonuses = Adapters.list(Adapters.obj(ProfileAdapter2, true)).read(reader,customScalarAdapters)
        12 -> lorroLix = Adapters.obj(MatchAdapter3, false).read(reader,customScalarAdapters)
        else -> break
      }
    }
    // The !! on each required field throws when that field never appeared. For example, JSON
    // without "odd" leaves odd null, and odd!! fails. Only profitBI, leaguePoints and xp may be
    // null here.
    return UserInfo.Bet(
      baseOdd = baseOdd!!,
      odd = odd!!,
      value = _v!!,
      putting = putting!!,
      profitBI = profitBI,
      potentialProfitBI = potentialProfitBI!!,
      potentialLeaguePointsWin = potentialLeaguePointsWin!!,
      potentialLeaguePointsLoss = potentialLeaguePointsLoss!!,
      leaguePoints = leaguePoints,
      xp = xp,
      createdAt = createdAt!!,
      bonuses = bonuses!!,
      lorroLix = lorroLix!!,
    )
  }
}
