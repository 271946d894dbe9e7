package app.notify

import android.os.Parcel
import h90.DateTime
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.threeten.bp.LocalDateTime
import android.os.Parcelable

/**
 * A local notification to post at date: the alarm carries it to AlarmReceiver, which posts it on
 * channelId and opens the screen of target. type is the alarm intent's action.
 */
@Parcelize
@TypeParceler<DateTime, DateTimeParceler>
data class NotificationData(
    val id: Int,
    val title: String,
    val description: String,
    val date: DateTime,
    val channelId: String,
    val type: String,
    val channelName: String,
    val target: NotificationTarget,
) : Parcelable

/** Writes a date time as its ISO text. */
object DateTimeParceler : Parceler<DateTime> {
    override fun create(parcel: Parcel): DateTime = DateTime(LocalDateTime.parse(parcel.readString()))

    override fun DateTime.write(parcel: Parcel, flags: Int) = parcel.writeString(raw.toString())
}
