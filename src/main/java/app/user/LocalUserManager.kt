package app.user

import account.sync.UserSync
import androidx.compose.runtime.Composable
import com.selmenix.social.AppComponent
import org.koin.compose.koinInject

/** The app's user repository (its one UserSync) as composables read it, from the app component. */
object LocalUserManager {
    val current: UserSync
        @Composable get() = koinInject<AppComponent>().userManager.get()
}
