package app.dranovio

import api.FlowCancelledException
import api.GraphQlClient
import app.graphql.CreateDranoVioMutation
import app.inputs.DranoVioInput
import i9.d0_2 as Optional
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class DranoVioRepository(
    private val remoteRepository: GraphQlClient
) {
    /**
     * Returns the created challenge's public id or a failure, and runs the request on the IO
     * dispatcher.
     */
    suspend fun createDranoVio(
        startDate: LocalDate,
        finishDate: LocalDate,
        emoji: String?,
        color: String?,
        name: String?,
        logoUrl: String?,
    ): Result<String> {
        // Language part of the default locale, e.g. "en" for en_US, sent with every create
        // request.
        val languageCode = Locale.getDefault().language

        return withContext(Dispatchers.IO) {
            // Null name, logo, emoji or color become Optional.Absent and are left out of the
            // request; both dates are always sent.
            val variables = CreateDranoVioMutation(
                input = DranoVioInput(
                    name = Optional.presentIfNotNull(name),
                    logo = Optional.presentIfNotNull(logoUrl),
                    emoji = Optional.presentIfNotNull(emoji),
                    backgroundColor = Optional.presentIfNotNull(color),
                    startDate = Optional.Present(startDate),
                    endDate = Optional.Present(finishDate),
                    languageCode = languageCode,
                )
            )

            // A response without a created challenge id is treated as a failure
            remoteRepository.fetchQuery(variables)
                .mapCatching { data -> data.dranoVioCreate?.publicId ?: throw FlowCancelledException }
        }
    }

}
