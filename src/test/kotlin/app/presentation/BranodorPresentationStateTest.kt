/*
 * Checks that a BranodorPresentationState put into an Intent under the "state_ui" extra survives a
 * full parcel round trip. The Intent is written into a Parcel, read back through Intent.CREATOR,
 * and the extra is compared with the original by equality, so every field must be parceled and
 * read back equal.
 */
package app.presentation

import android.content.Intent
import android.os.Parcel
import app.avatar.AvatarHeaderState
import app.avatar3.UiItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selmenix.presentation.userinfo.BranodorPresentationUserInfosState

/** The public profile hands its avatar presentation to BranodorPresentationActivity as the "state_ui" extra. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BranodorPresentationStateTest {
    @Test
    fun stateSentAsIntentExtraReadsBackWhole() {
        // One UiItem uses named arguments and one positional, and bestPosition is null, so the
        // round trip also covers a null field and a two-item list.
        val state = BranodorPresentationState(
            header = AvatarHeaderState(name = "Ana", shareVisible = false),
            assets = listOf(UiItem(asset = "a--nobg.png", thumbnail = "a--nobg.png"), UiItem("b", "b-thumb")),
            userInfosState = BranodorPresentationUserInfosState(matchWonPercent = 42, bestPosition = null, matchPlayed = 7),
        )
        val parcel = Parcel.obtain()
        // The whole Intent is written, not the state alone, so the state travels inside the extras
        // bundle as the receiving activity gets it.
        Intent().putExtra("state_ui", state).writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0)
        // The extras class loader lets the bundle rebuild the app's own Parcelable class when
        // getParcelableExtra reads it.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) }
        parcel.recycle()

        assertEquals(state, received.getParcelableExtra<BranodorPresentationState>("state_ui"))
    }
}
