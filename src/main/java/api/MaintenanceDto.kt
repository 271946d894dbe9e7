/*
 * Serializable maintenance payload whose endPeriod is decoded with CurrentDateTimeSerializer.
 */
package api

import app.serial.CurrentDateTimeSerializer
import h90.h_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.common.api.MaintenanceDto")
data class MaintenanceDto(
    @Serializable(CurrentDateTimeSerializer::class)
    val endPeriod: h_2,
)
