package app.relativetime

import unnamed.StringLookup

object TimeUnitFormatter {
    /**
     * Only the lowercased first character of the localized name is kept, and first() throws on an
     * empty string.
     */
    fun formatHours(hour: Long): String = "$hour${localizedString("common_hour").first().lowercase()}"
    fun formatMinutes(min: Long): String = "$min${localizedString("common_minute").first().lowercase()}"
}

/** Looks up the Android string resource named [id], falling back to [id] itself. */
internal fun localizedString(id: String): String {
    val context = StringLookup.appContext ?: return id
    val identifier = context.resources.getIdentifier(id, "string", context.packageName)
    // getIdentifier returns 0 when no such resource exists.
    return if (identifier == 0) id else context.getString(identifier)
}
