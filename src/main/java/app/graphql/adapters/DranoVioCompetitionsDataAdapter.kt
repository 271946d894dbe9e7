/*
 * Handles GetPresetsChallengeCompetitionsQuery.Data by reading and writing the optional
 * dranoVioCompetitions list. Its elements go through ProfileTypenameAdapter, imported under the
 * alias DranoVioCompetitionAdapter.
 */
package app.graphql.adapters

import app.graphql.GetPresetsChallengeCompetitionsQuery
import app.graphql.adapters.ProfileTypenameAdapter as DranoVioCompetitionAdapter

@Suppress("Unused")
object DranoVioCompetitionsDataAdapter :
    i9.b_2<app.graphql.GetPresetsChallengeCompetitionsQuery.Data> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.GetPresetsChallengeCompetitionsQuery.Data {
        var _dranoVioCompetitions:
                kotlin.collections.List<GetPresetsChallengeCompetitionsQuery.DranoVioCompetition>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                // Unlike the asserted lists in the other adapters, this chain has an outer
                // i9.d_2.b and casts to a nullable List. a repeats the same three-layer chain.
                0 -> _dranoVioCompetitions = i9.d_2
                    .b(i9.d_2.a(i9.d_2.c(DranoVioCompetitionAdapter, true)))
                    .b(reader, customScalarAdapters)
                        as kotlin.collections.List<GetPresetsChallengeCompetitionsQuery.DranoVioCompetition>?
                else -> break
            }
        }
        // No assertion here: a missing dranoVioCompetitions field gives a null list. That
        // is distinct from an empty list sent in the response.
        return GetPresetsChallengeCompetitionsQuery.Data(dranoVioCompetitions = _dranoVioCompetitions)
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.GetPresetsChallengeCompetitionsQuery.Data
    ) {
        // The field name is written even when dranoVioCompetitions is null, and that null is
        // passed on to the wrapped adapter chain.
        writer.W("dranoVioCompetitions")
        i9.d_2
            .b(i9.d_2.a(i9.d_2.c(DranoVioCompetitionAdapter, true)))
            .a(writer, customScalarAdapters, value.dranoVioCompetitions)
    }

    val RESPONSE_NAMES: List<String> = listOf("dranoVioCompetitions")
}
