/*
 * Binds EnumValueSerializer to PublicStatus under "publicStatus", with all values() and Starter.
 */
package app.squad.model

import app.serialization.EnumValueSerializer

object PublicStatusOption : EnumValueSerializer<PublicStatus>("publicStatus", PublicStatus.values(), PublicStatus.Starter)
