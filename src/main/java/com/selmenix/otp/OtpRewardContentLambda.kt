/*
 * Holds an OtpRewardState and its OTPRewardFragment as a function object taking m_2 and an Int.
 * Each call either draws a RewardCard or calls composer.B() instead.
 */
package com.selmenix.otp

import androidx.compose.ui.a_2
import androidx.compose.ui.a
import d1.*
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.e_2
import d1.m_2
import e0.u2_2
import rewardstate.OtpRewardState
import app.rewards6.RewardCard
import app.graphics.paint.b1_2
import app.graphics.paint.*
import app.graphics.paint.m1_2

class OtpRewardContentLambda(
    val rewardState: OtpRewardState,
    val fragment: OTPRewardFragment,
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int): Unit {
        // Masking with 0xb keeps bits 0, 1 and 3. The card is skipped only when the result is
        // exactly 2 and h() is true. For example, changed 6 gives 2, while changed 3 gives 3 and
        // always renders.
        if ((changed and 0xb) != 2 || !composer.h()) {
            val hostFragment = fragment
            RewardCard.render(
                u2_2.c(c_2.a(i_2.f(e_2.a_2.a), b1_2.a_2.e(listOf(k1_2(m1_2.c(0xFF2D2338)), k1_2(m1_2.c(0xFF1B1224)))), null, 6)),
                rewardState,
                OTPRewardNavigateToPhone(hostFragment),
                OTPRewardCloseAction(hostFragment),
                composer,
                0,
                0,
            )
        } else {
            composer.B()
        }

    }
}
