package ic

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selmenix.data.managers.SharedPrefs

/**
 * Decides where the splash hands on: to the main screen when a user token is stored, else to
 * onboarding. Deep links and notification data that opened the app are kept until then.
 */
class SplashViewModel(private val sharedPrefs: SharedPrefs) : ViewModel() {

    enum class State { Main, Onboarding }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    var deepLink: Uri? = null
        private set
    var notificationExtras: Bundle? = null
        private set
    var oneSignalData: Any? = null
        private set

    fun initialize() {
        _state.value = if (sharedPrefs.getUserToken().isNotEmpty()) State.Main else State.Onboarding
    }

    fun onDeepLink(uri: Uri) {
        deepLink = uri
    }

    fun onAppsFlyerDeepLink(value: String) {
        deepLink = Uri.parse(value)
    }

    fun onNotificationExtras(bundle: Bundle) {
        notificationExtras = bundle
    }

    fun onOneSignalData(data: Any) {
        oneSignalData = data
    }
}
