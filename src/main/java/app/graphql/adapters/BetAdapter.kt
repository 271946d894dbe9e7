/*
 * Converts one godson entry between JSON and FetchUserGodsonsQuery.Godson. It handles five fields:
 * a nested user object through NameAvatarAdapter, a boolean, two ints and a date-time custom
 * scalar. write emits the keys in RESPONSE_NAMES order. read matches incoming keys against that
 * list by position, so the list and the when branches must stay aligned.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.FetchUserGodsonsQuery
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime

object BetAdapter : Adapter<FetchUserGodsonsQuery.Godson> {
    /**
     * Positions 0 to 4 are the branch numbers used in read. If this list is reordered without the
     * branches, values land in the wrong variables.
     */
    val RESPONSE_NAMES = listOf(
            "user",
            "validate",
            "weight",
            "betCounter",
            "createdAt"
    )

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserGodsonsQuery.Godson) {
        writer.name("user")
        Adapters.obj(NameAvatarAdapter, false).write(writer, customScalarAdapters, value.user)
        writer.name("validate")
        Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.validate)
        writer.name("weight")
        Adapters.IntAdapter.write(writer, customScalarAdapters, value.weight)
        writer.name("betCounter")
        Adapters.IntAdapter.write(writer, customScalarAdapters, value.betCounter)
        writer.name("createdAt")
        // createdAt has no built-in adapter, so it is looked up in customScalarAdapters under
        // DateTimeScalar.dateTimeScalar; read uses the same lookup.
        customScalarAdapters.adapter(DateTimeScalar.dateTimeScalar).write(writer, customScalarAdapters, value.createdAt)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserGodsonsQuery.Godson {
        var user: FetchUserGodsonsQuery.User? = null
        var validate: Boolean? = null
        var weight: Int? = null
        var betCounter: Int? = null
        var createdAt: DateTime? = null

        // Keys may come in any order. The first key that selectName does not place in
        // RESPONSE_NAMES ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> user = Adapters.obj(NameAvatarAdapter, false).read(reader, customScalarAdapters)
                1 -> validate = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
                2 -> weight = Adapters.IntAdapter.read(reader, customScalarAdapters)
                3 -> betCounter = Adapters.IntAdapter.read(reader, customScalarAdapters)
                4 -> createdAt = customScalarAdapters.adapter<DateTime>(DateTimeScalar.dateTimeScalar).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every field is required: each !! throws NullPointerException when its key never
        // appeared, e.g. a response without "weight" fails here.
        return FetchUserGodsonsQuery.Godson(
                user = user!!,
                validate = validate!!,
                weight = weight!!,
                betCounter = betCounter!!,
                createdAt = createdAt!!
        )
    }
}
