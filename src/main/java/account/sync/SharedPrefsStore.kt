package account.sync

import android.content.Context
import android.content.SharedPreferences
import com.selmenix.data.managers.SharedPrefs
import m80.a_2
import m80.s_2

class SharedPrefsStore(
    context: Context,
    json: s_2,
    sharedPrefs: SharedPrefs,
    ) {
    val json: a_2 = json
    private val sharedPrefs: SharedPrefs = sharedPrefs
    /**
     * This is opened once at construction, and MODE_PRIVATE limits the file to this app.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
}
