// Stand-in for the obfuscated compose-destinations DestinationsNavType base of the app's Parcelable nav types; kept
// because it does work no single library member does: serializeValue encodes Parcelable values into the route (as
// compose-destinations' generated nav types do) and get(SavedStateHandle) reads the value as stored. Subclasses
// implement the real get(Bundle, key), put and parseValue.
package p50

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

abstract class a_2<T> : DestinationsNavType<T>() {
    override fun get(savedStateHandle: SavedStateHandle, key: String): T = savedStateHandle.get<T>(key) as T

    override fun serializeValue(value: T): String? = if (value == null) "%02null%03" else
        Uri.encode(DefaultParcelableNavTypeSerializer((value as Parcelable).javaClass).toRouteString(value))
}
