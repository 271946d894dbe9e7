/*
 * Serializable holder of one id; the serial name annotation fixes the type name used in serialized
 * data.
 */
package app.squads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selmenix.libraries.squads.managers.SquadPendingInvitationPrefsDTO")
data class SquadPendingInvitationPrefsDTO(
    val id : String,
)
