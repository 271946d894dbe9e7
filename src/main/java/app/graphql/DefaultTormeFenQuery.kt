/*
 * Describes a GraphQL query that fetches a list of competitions, each carrying the fields of the
 * DefaultChallenge fragment, with an optional promoted filter. Only a present filter value is
 * written as a variable, and the imported competitions adapter parses the response into Data.
 */
package app.graphql

import app.graphql.adapters.DranoVioCompetitionsAdapter as DefaultTormeFenAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Input
import i9.Operation
import i9.Query
import m9.JsonWriter
import app.graphql2.DefaultChallenge

data class DefaultTormeFenQuery(
    val filterPromoted: Input<Boolean?> = Input.Absent,
) : Query<DefaultTormeFenQuery.Data> {
    override fun id(): String = "964e51f551a4c9a021308d06e9ce755be3e71c947ad030dba0c388702950ad07"

    override fun name(): String = "DefaultTormeFen"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // An Absent value leaves the variable out of the JSON. The server then sees no argument,
        // which differs from a present null that is written as an explicit null.
        if(filterPromoted is Input.Present) {
            writer.name("filterPromoted")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, filterPromoted)
        }
    }

    override fun adapter(): Adapter<Data> = Adapters.obj(DefaultTormeFenAdapter, false)

    data class DranoVioCompetition(
        val __typename: String,
        val defaultChallenge: DefaultChallenge
    )

    data class Data(
        val dranoVioCompetitions: List<DranoVioCompetition>?
    ) : Operation.Data

    companion object {
        /**
         * ${'$'} emits a literal dollar sign. Without it, Kotlin would try to interpolate a
         * variable named filterPromoted into the string.
         */
        private val OPERATION_DOCUMENT: String =
                "query DefaultTormeFen(${'$'}filterPromoted: Boolean) { dranoVioCompetitions(filterPromoted: ${'$'}filterPromoted) { __typename ...DefaultChallenge } }  fragment DefaultChallenge on DranoVioCompetition { startDate name originalName id iconUrl iconEmoji endDate backgroundColor }"
    }
}
