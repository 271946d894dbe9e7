package app.serial

import android.graphics.Rect
import android.util.Size

/** The crop and size that avatar image urls ask for, each built on first use. */
object LazyDefaults {
    val defaultRect: Rect by lazy { Rect(0, 0, 1000, 1000) }
    val defaultSize: Size by lazy { Size(256, 256) }
}
