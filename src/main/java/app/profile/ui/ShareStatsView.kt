/*
 * Renders a user's stats card in a view and shares a captured image of it. A Compose child draws
 * ShareStatsScreen from the state field, which stays null until shareStats fills it. shareStats
 * loads the avatar on IO and stores it with the rest of the state. It then waits, draws the view
 * to a bitmap on Main, saves and shares that bitmap, and shows a toast if saving fails. The outer
 * Result holds anything thrown; the inner one carries the save outcome.
 */
package app.profile.ui

import android.net.Uri
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.games.logic.GameStatusMapper
import app.image.transform.ImageUrlBuilder
import app.media2.MediaShareHelper
import app.ui.view.drawToBitmap2
import app.ui4.ResultUtils
import app.viewmodel.flow.bind
import coil.Coil
import coil.request.ImageRequest
import com.selmenix.social.R
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShareStatsView(context: Context): FrameLayout(context) {

    /**
     * Compose snapshot state, so a write from shareStats recomposes the content below.
     */
    private var state by mutableStateOf<ShareStatsScreenShotUiState?>(null)

    init {
        bind()
        val composeView = ComposeView(context).apply {
            setContent {
                // Nothing is composed while state is null.
                state?.let { uiState ->
                    ShareStatsScreen(
                        modifier = Modifier.fillMaxSize(),
                        userStatsUiState = uiState.userStatsUiState,
                        sportStats = uiState.gameStatsStates
                    )
                }
            }
        }

        addView(composeView)
    }

    suspend fun shareStats(uiState: ShareStatsScreenShotUiState) : Result<Result<Uri>> =
        withContext(Dispatchers.Default) {
            // Catches exceptions from the avatar load, the bitmap capture or sharing into the
            // outer Result.
            runCatching {
                val imageLoader = Coil.imageLoader(context)
                val imageUrlBuilder = ImageUrlBuilder(
                    basePath = uiState.userStatsUiState.avatar
                )
                withContext(Dispatchers.IO) {
                    val request = ImageRequest.Builder(context).apply {
                        // Asks for a non-hardware bitmap, which a software canvas such as a view
                        // snapshot can draw.
                        allowHardware(false)
                        data(
                            data = imageUrlBuilder.apply { addResize(512) }
                                .apply { suffix = "-nobg.png" }
                                .buildUrl()
                        )

                    }.build()

                    // The drawable is nullable, for example when loading fails and no error
                    // drawable is set; it is stored as is.
                    val avatarDrawable = imageLoader.execute(request)
                        .drawable

                    val userUiState = uiState.userStatsUiState.copy(avatarDrawable = avatarDrawable)
                    state = uiState.copy(userStatsUiState = userUiState)
                }


                // A fixed 1.5 s wait gives Compose time to recompose with the new state before the
                // capture below.
                delay(1500)

                // This is null when gameStatsStates or its sport is null, and the tracking params
                // are then empty.
                val sport = uiState.gameStatsStates?.sport
                    ?.let { GameStatusMapper.sportSlug(it) }

                // The view is drawn on Main, the UI thread; after that, saving runs back on
                // Default, and sharing starts only if saving succeeded.
                val result = MediaShareHelper.saveBitmap(
                    context = context,
                    bitmap = withContext(Dispatchers.Main) { drawToBitmap2() }
                ).onSuccess { uri ->
                    MediaShareHelper.shareImage(
                        context = context,
                        uri = uri,
                        action = "share stats card",
                        trackingParams = sport?.let { eventType -> mapOf("sport" to eventType) } ?: emptyMap()
                    )
                }
                ResultUtils.handleResult(result)

                // Only a failed save reaches this point, since a throw from shareImage or from
                // earlier steps goes to the outer Result without a toast.
                result.exceptionOrNull()?.let {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.common_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                result
            }.also { ResultUtils.handleResult(it) }
        }

}
