// Stands in for coil's ImageRequest with its Builder (j_2.a_2): d = data, v = target(ImageView), c = crossfade,
// z = transformations, a = build; hands on to coil's own builder.
package k2

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.Transformation

object j_2 {
    class a_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun d(data: Any?) = apply { builder.data(data) }
        fun v(imageView: ImageView) = apply { builder.target(imageView) }
        fun c(enable: Boolean) = apply { builder.crossfade(enable) }
        fun z(vararg transformations: Transformation) = apply { builder.transformations(*transformations) }
        fun a(): ImageRequest = builder.build()
    }
}
