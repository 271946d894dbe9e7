package app.youtube

import d1.a4_2

object FullscreenControllerHolder {
    /**
     * Has no usable default: reading it without a provided controller throws.
     */
    @JvmField
    val fullscreenController: a4_2<FullscreenController> = a4_2(MissingFullscreenControllerProvider.instance)
}
