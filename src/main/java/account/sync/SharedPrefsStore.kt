package account.sync

import android.content.Context
import android.content.SharedPreferences
import com.selmenix.data.managers.SharedPrefs
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import odds.OddFormat

class SharedPrefsStore(
    context: Context,
    json: Json,
    sharedPrefs: SharedPrefs,
    ) {
    val json: Json = json
    val sharedPrefs: SharedPrefs = sharedPrefs
    /**
     * This is opened once at construction, and MODE_PRIVATE limits the file to this app.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)

    /** The odds format the user chose, starting from the stored one; the view models read it. */
    val preferenceFlow = MutableStateFlow(sharedPrefs.getOddType())

    fun setOddFormat(format: OddFormat) {
        sharedPrefs.setOddType(format)
        preferenceFlow.value = format
    }

    /** The cached PubNub auth data as JSON (see startTokenLoad), or null when none is stored. */
    fun getString(): String? = preferences.getString(PUBNUB_AUTH_KEY, null)

    fun setString(value: String) {
        preferences.edit().putString(PUBNUB_AUTH_KEY, value).apply()
    }

    private companion object {
        const val PUBNUB_AUTH_KEY = "PUBNUB_AUTH_DATA"
    }
}
