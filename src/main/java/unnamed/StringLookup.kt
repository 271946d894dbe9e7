package unnamed

import android.annotation.SuppressLint
import android.content.Context

/**
 * Until appContext is set, every lookup returns the name unchanged.
 */
@SuppressLint("StaticFieldLeak")
object StringLookup {
    var appContext: Context? = null

    // Resolves a string resource by its name; falls back to the name itself
    fun lookupString(id: String): String {
        var value = id
        appContext?.apply {
            val stringId = resources.getIdentifier(
                id,
                "string",
                packageName
            )

            // getIdentifier returns 0 when no string has this name.
            value = if (stringId == 0) id else getString(stringId)
        }
        return value
    }

}
