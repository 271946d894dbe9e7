/*
 * Reads and writes a PeriodCompetitionDivision, one field per name in responseNames, and hands
 * nested objects and lists to the aliased adapters imported above. fromJson stores each value in a
 * local as its name is met, then builds the result once selectName returns anything other than 0
 * to 8. toJson writes the same nine names in list order with the same wrappers, mirroring fromJson
 * field by field. nbPlayerPoint, competitionDivision, period, reachedOnce and nbPlayers are
 * required, while the two reward lists, gifts and progressGifts may be null.
 */
package app.graphql2

import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.list
import i9.nullable
import i9.obj
import app.graphql2.TypenameFragmentAdapter4 as CompetitionDivisionInfoAdapter
import app.graphql2.GiftLocksAdapter2 as ProgressGiftsAdapter
import app.graphql2.DateRangeAdapter2 as PeriodAdapter
import app.graphql2.GiftCountAdapter as GiftsAdapter
import app.graphql2.TypenameWrapperAdapter8 as ProgressRewardInfoAdapter
import app.graphql2.TypenameOnlyAdapter as RewardProgressionAdapter

object CompetitionAdapter3 : Adapter<PeriodCompetitionDivision> {
    /**
     * Positions 0 to 8 are the when branches in fromJson, so this list and those branches must
     * change together.
     */
    val responseNames = listOf(
            "nbPlayerPoint", "competitionDivision",
            "period", "progressReward", "reward", "gifts", "progressGifts", "reachedOnce", "nbPlayers"
    )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): PeriodCompetitionDivision {
        var nbPlayerPoint: Int? = null
        var competitionDivision: PeriodCompetitionDivision.CompetitionDivision? = null
        var period: PeriodCompetitionDivision.Period? = null
        var progressReward: List<PeriodCompetitionDivision.ProgressReward>? = null
        var reward: List<PeriodCompetitionDivision.Reward>? = null
        var gifts: PeriodCompetitionDivision.Gifts? = null
        var progressGifts: PeriodCompetitionDivision.ProgressGifts? = null
        var reachedOnce: Boolean? = null
        var nbPlayers: Int? = null

        // Values may arrive in any order, and a name seen twice keeps its last value, since each
        // branch simply overwrites its local.
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> nbPlayerPoint = IntAdapter.fromJson(reader, customScalarAdapters)
                // The as casts check only the runtime type that the nested adapter returns; a
                // different type throws ClassCastException instead of producing a wrong field.
                1 -> competitionDivision = CompetitionDivisionInfoAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters) as PeriodCompetitionDivision.CompetitionDivision
                2 -> period = PeriodAdapter.obj(false)
                        .fromJson(reader, customScalarAdapters) as PeriodCompetitionDivision.Period
                // A cast to a List type can only check that the value is a list or null, because
                // the element type is erased at run time, so a wrong element type shows up later,
                // where an element is used.
                3 -> progressReward = ProgressRewardInfoAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters) as List<PeriodCompetitionDivision.ProgressReward>?
                4 -> reward = RewardProgressionAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters) as List<PeriodCompetitionDivision.Reward>?
                5 -> gifts = GiftsAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters) as PeriodCompetitionDivision.Gifts?
                6 -> progressGifts = ProgressGiftsAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters) as PeriodCompetitionDivision.ProgressGifts?
                7 -> reachedOnce = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> nbPlayers = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Required arguments are checked in the order written, so the first missing
                    // one throws NullPointerException; for example, an input holding only
                    // nbPlayerPoint fails on competitionDivision.
                    return PeriodCompetitionDivision(
                            nbPlayerPoint = nbPlayerPoint!!,
                            competitionDivision = competitionDivision!!,
                            period = period!!,
                            progressReward = progressReward,
                            reward = reward,
                            gifts = gifts,
                            progressGifts = progressGifts,
                            reachedOnce = reachedOnce!!,
                            nbPlayers = nbPlayers!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PeriodCompetitionDivision
    ) {
        // This method opens no object of its own: it writes names and values into whatever object
        // writer currently has open.
        writer.name("nbPlayerPoint")
        IntAdapter.toJson(writer, customScalarAdapters, value.nbPlayerPoint)
        writer.name("competitionDivision")
        CompetitionDivisionInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.competitionDivision)
        writer.name("period")
        PeriodAdapter.obj(false).toJson(writer, customScalarAdapters, value.period)
        writer.name("progressReward")
        ProgressRewardInfoAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.progressReward)
        writer.name("reward")
        RewardProgressionAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.reward)
        writer.name("gifts")
        GiftsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.gifts)
        writer.name("progressGifts")
        ProgressGiftsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.progressGifts)
        writer.name("reachedOnce")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.reachedOnce)
        writer.name("nbPlayers")
        IntAdapter.toJson(writer, customScalarAdapters, value.nbPlayers)
    }
}
