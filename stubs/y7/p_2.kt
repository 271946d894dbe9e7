// Stand-in for lottie-compose's obfuscated LottieCompositionSpec (e_2 = RawRes(resId)); hands on to the real spec.
package y7

import com.airbnb.lottie.compose.LottieCompositionSpec

object p_2 {
    @JvmStatic
    fun e_2(resId: Int): LottieCompositionSpec.RawRes = LottieCompositionSpec.RawRes(resId)
}
