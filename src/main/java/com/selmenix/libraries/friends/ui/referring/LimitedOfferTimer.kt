package com.selmenix.libraries.friends.ui.referring

import com.selmenix.squad.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.competition.models.ReferringOffer
import app.referral.rewards.LimitedOfferUi
import h90.h_2 as DateTime
import org.threeten.bp.Duration as TimeInterval

class LimitedOfferTimer(
    private val offer: ReferringOffer,
    private val model: ReferringViewModel,
) {
    /**
     * Counts down only for a multiplier offer whose end is set and still in the future. The loop
     * returns after emitting an inactive state once the end is reached, or stops earlier when the
     * collecting coroutine is cancelled. Otherwise a single static state is emitted.
     */
    suspend fun collectTo(collector: FlowCollector<LimitedOfferUi>) {
        if (offer.multiplier > 1 &&
            offer.end.isAfter(DateTime.now()) &&
            offer.end != DateTime.MIN)
            // Emits the remaining time once per second
            while (true) {
                val title =
                    model.appContext.getString(R.string.referral_limited_offer_title)
                val description = model.appContext.getString(
                    R.string.referral_limited_offer_description,
                    offer.multiplier
                )
                val interval = TimeInterval.between(DateTime.now(), offer.end)
                if (interval.isNegative || interval.isZero) {
                    collector.emit(LimitedOfferUi(false, offer.multiplier, title, description))
                    return
                }
                // Hours do not wrap at 24. Example: 3725 seconds left shows 1:02:05, and 30 hours
                // shows 30:00:00.
                val hours = interval.seconds / 3600
                val timeWithoutHours = interval.minusHours(hours)
                val minutes = timeWithoutHours.seconds / 60
                val seconds = timeWithoutHours.minusMinutes(minutes).seconds
                val timeText = "%d:%02d:%02d".format(
                    hours, minutes, seconds
                )
                val timeLeft =
                    model.appContext.getString(R.string.referral_limited_offer_time_left, timeText)
                collector.emit(LimitedOfferUi(true, offer.multiplier, title, description, timeLeft))
                delay(1000L)
            }
        val title = model.appContext.getString(R.string.referral_limited_offer_title)
        val description = model.appContext.getString(
            R.string.referral_limited_offer_description,
            offer.multiplier
        )
        // Reached only without a countdown, so no time-left text is emitted.
        collector.emit(LimitedOfferUi(offer.multiplier > 1, offer.multiplier, title, description))
    }
}
