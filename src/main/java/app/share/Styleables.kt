package app.share

import com.selmenix.squad.R

/** The attribute lists the app's own views read in their constructors, by index. */
object Styleables {
    val selmenixButton: IntArray get() = R.styleable.SelmenixButton
    val pinEditText: IntArray get() = R.styleable.PinEditText
    val notificationView: IntArray get() = R.styleable.NotificationView
    val dailyRewardFinalView: IntArray get() = R.styleable.DailyRewardFinalView
}
