package login

import com.selmenix.data.managers.SharedPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits whether a user is signed in, read from the stored token when collected.
 */
class IsLoggedFlow(sharedPrefs: SharedPrefs) : Flow<Boolean> by flow({
    emit(sharedPrefs.getUserToken().isNotEmpty())
})
