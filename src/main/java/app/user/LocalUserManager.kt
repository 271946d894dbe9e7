package app.user

import account.sync.UserSync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selmenix.social.AppComponent
import org.koin.core.context.GlobalContext

/** The app's user repository (its one UserSync) as composables read it, from the app component. */
object LocalUserManager {
    // Read from the Koin that runs now: koin-compose keeps the root scope of the first Koin it saw.
    val current: UserSync
        @Composable get() = remember { GlobalContext.get().get<AppComponent>().userManager.get() }
}
