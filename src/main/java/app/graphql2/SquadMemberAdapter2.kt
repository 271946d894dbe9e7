/*
 * Converts a squad membership record, UserPublicSquadDetail, between JSON and Kotlin. fromJson
 * gathers sixteen fields into nullable locals by their index in RESPONSE_NAMES, then builds the
 * record, requiring every field except lastMessagesDeleted, leftAt and bannedAt. toJson writes the
 * fields back in RESPONSE_NAMES order. It mixes direct writer calls with AdapterUtils helpers that
 * emit the next field's name, so each name is written exactly once, either directly or by the
 * helper just before it.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.graphql.adapters.AdapterUtils2
import app.graphql.adapters.ScalarAdapters
import app.inputs.DateTimeScalar
import app.inputs.SquadStatus
import h90.h_2
import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.StringAdapter
import i9.list
import i9.nullable
import i9.obj
import m9.JsonReader
import m9.JsonWriter

object SquadMemberAdapter2 : Adapter<UserPublicSquadDetail> {
    /**
     * Each name's position is the index matched by the when branches in fromJson. Reordering or
     * inserting a name here shifts every later branch.
     */
    val RESPONSE_NAMES = listOf(
        "status",
        "joinedAt",
        "daysInSquad",
        "deletedMessageLimit",
        "deletedMessageDays",
        "deletedMessageCount",
        "deletedMessageReportLimit",
        "lastMessagesDeleted",
        "squadCategoryId",
        "squad",
        "leftAt",
        "bannedAt",
        "bannedLimitCount",
        "notification",
        "userReportsCount",
        "userReportsLimit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPublicSquadDetail {
        var _status: SquadStatus? = null
        var _joinedAt: h_2? = null
        var _daysInSquad: Int? = null
        var _deletedMessageLimit: Int? = null
        var _deletedMessageDays: Int? = null
        var _deletedMessageCount: Int? = null
        var _deletedMessageReportLimit: Int? = null
        var _lastMessagesDeleted: List<UserPublicSquadDetail.LastMessagesDeleted?>? = null
        var _squadCategoryId: String? = null
        var _squad: UserPublicSquadDetail.Squad? = null
        var _leftAt: h_2? = null
        var _bannedAt: h_2? = null
        var _bannedLimitCount: Int? = null
        var _notification: Boolean? = null
        var _userReportsCount: Int? = null
        var _userReportsLimit: Int? = null

        // The loop ends once selectName gives an index outside 0..15. Fields not seen by then keep
        // their null start value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // A JSON null status throws at the !!. A string that matches no SquadStatus
                    // rawValue becomes UNKNOWN__ instead of failing.
                    val rawValue1 = reader.nextString()!!
                    _status = SquadStatus.values().find { it.rawValue == rawValue1 } ?: SquadStatus.UNKNOWN__
                }
                // joinedAt uses the datetime adapter without nullable(), unlike leftAt and
                // bannedAt, so it is treated as always present.
                1 -> _joinedAt = customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
                2 -> _daysInSquad = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _deletedMessageLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _deletedMessageDays = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _deletedMessageCount = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _deletedMessageReportLimit = IntAdapter.fromJson(reader, customScalarAdapters)

                // The inner nullable() allows null entries inside the list, and the outer one
                // allows the whole list to be null.
                7 -> _lastMessagesDeleted = DateAdapter.obj(false).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                8 -> _squadCategoryId = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // Read with obj(true). toJson uses the same flag for squad.
                9 -> _squad = ResultWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // leftAt and bannedAt may be null.
                10 -> _leftAt = customScalarAdapters.dateTimeWrapperAdapter().nullable().fromJson(reader, customScalarAdapters)
                11 -> _bannedAt = customScalarAdapters.dateTimeWrapperAdapter().nullable().fromJson(reader, customScalarAdapters)
                12 -> _bannedLimitCount = IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> _notification = BooleanAdapter.fromJson(reader, customScalarAdapters)
                14 -> _userReportsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                15 -> _userReportsLimit = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every !! throws NullPointerException if its field never appeared in the object. Only
        // lastMessagesDeleted, leftAt and bannedAt may end up null.
        return UserPublicSquadDetail(
            status = _status!!,
            joinedAt = _joinedAt!!,
            daysInSquad = _daysInSquad!!,
            deletedMessageLimit = _deletedMessageLimit!!,
            deletedMessageDays = _deletedMessageDays!!,
            deletedMessageCount = _deletedMessageCount!!,
            deletedMessageReportLimit = _deletedMessageReportLimit!!,
            lastMessagesDeleted = _lastMessagesDeleted,
            squadCategoryId = _squadCategoryId!!,
            squad = _squad!!,
            leftAt = _leftAt,
            bannedAt = _bannedAt,
            bannedLimitCount = _bannedLimitCount!!,
            notification = _notification!!,
            userReportsCount = _userReportsCount!!,
            userReportsLimit = _userReportsLimit!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserPublicSquadDetail
    ) {
        writer.name("status")
        // The status is written as its rawValue string, the same form that fromJson compares
        // against.
        writer.value(value.status.rawValue)
        writer.name("joinedAt")
        customScalarAdapters.dateTimeWrapperAdapter().toJson(writer, customScalarAdapters, value.joinedAt)
        // This is the only name written directly in this stretch. The helper calls below supply
        // every name from deletedMessageLimit through lastMessagesDeleted.
        writer.name("daysInSquad")
        // Each write call writes the value and then the name of the next field
        AdapterUtils.write(
            value.daysInSquad,
            IntAdapter,
            writer,
            customScalarAdapters,
            "deletedMessageLimit"
        )

        AdapterUtils.write(
            value.deletedMessageLimit,
            IntAdapter,
            writer,
            customScalarAdapters,
            "deletedMessageDays"
        )

        AdapterUtils.write(
            value.deletedMessageDays,
            IntAdapter,
            writer,
            customScalarAdapters,
            "deletedMessageCount"
        )

        AdapterUtils.write(
            value.deletedMessageCount,
            IntAdapter,
            writer,
            customScalarAdapters,
            "deletedMessageReportLimit"
        )

        AdapterUtils.write(
            value.deletedMessageReportLimit,
            IntAdapter,
            writer,
            customScalarAdapters,
            "lastMessagesDeleted"
        )

        // No name is written before this call, because the previous helper already wrote
        // "lastMessagesDeleted".
        DateAdapter.obj(false).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.lastMessagesDeleted)
        // From here to bannedLimitCount, each name is written directly before its value.
        writer.name("squadCategoryId")
        StringAdapter.toJson(writer, customScalarAdapters, value.squadCategoryId)
        writer.name("squad")
        ResultWrapperAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.squad
        )
        writer.name("leftAt")
        customScalarAdapters.dateTimeWrapperAdapter().nullable()
            .toJson(writer, customScalarAdapters, value.leftAt)
        writer.name("bannedAt")
        customScalarAdapters.dateTimeWrapperAdapter().nullable()
            .toJson(writer, customScalarAdapters, value.bannedAt)
        // After this name, the helper chain supplies the names notification, userReportsCount and
        // userReportsLimit.
        writer.name("bannedLimitCount")
        AdapterUtils.write(
            value.bannedLimitCount,
            IntAdapter,
            writer,
            customScalarAdapters,
            "notification"
        )

        // The Boolean field goes through AdapterUtils2 rather than AdapterUtils, with the same
        // value-then-next-name call shape.
        AdapterUtils2.write(
            value.notification,
            BooleanAdapter,
            writer,
            customScalarAdapters,
            "userReportsCount"
        )

        AdapterUtils.write(
            value.userReportsCount,
            IntAdapter,
            writer,
            customScalarAdapters,
            "userReportsLimit"
        )

        // The last field's name came from the previous helper. Nothing is written after this
        // value.
        IntAdapter.toJson(writer, customScalarAdapters, value.userReportsLimit)
    }
}
