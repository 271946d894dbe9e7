package d10

import android.content.Context

/** Gives the dressing room the context its headers, hint and counter are worded with. */
class DressingRoomConverter(val context: Context)
