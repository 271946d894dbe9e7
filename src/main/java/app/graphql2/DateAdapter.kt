/*
 * Converts the LastMessagesDeleted object of UserPublicSquadDetail to and from JSON. Its single
 * date field goes through the DateTime wrapper adapter taken from customScalarAdapters in both
 * directions.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import h90.DateTime

object DateAdapter: Adapter2<UserPublicSquadDetail.LastMessagesDeleted> {
    val FIELD_NAMES = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPublicSquadDetail.LastMessagesDeleted {
        var date: DateTime? = null

        loop@ while (true) {
            date = when(reader.selectName(FIELD_NAMES)) {
                0 -> customScalarAdapters.dateTimeWrapperAdapter().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // date has no default, so an object without a date field makes !! throw a
        // NullPointerException.
        return UserPublicSquadDetail.LastMessagesDeleted(date!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserPublicSquadDetail.LastMessagesDeleted) {
        writer.name("date")
        customScalarAdapters.dateTimeWrapperAdapter().toJson(writer, customScalarAdapters, value.date)
    }
}
