package app.notify

import android.os.Parcelable

/**
 * Where a posted notification leads; carried in the alarm's parcel and turned into an intent by a
 * NotificationIntentFactory.
 */
interface NotificationTarget : Parcelable
