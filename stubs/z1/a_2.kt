// Stand-in for the obfuscated coil image loader access (a = the context's ImageLoader, whose b = enqueue(request));
// hands on to coil.
package z1

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

object a_2 {
    @JvmStatic
    fun a(context: Context): Loader = Loader(Coil.imageLoader(context))

    class Loader(val imageLoader: ImageLoader) {
        fun b(request: ImageRequest): Disposable = imageLoader.enqueue(request)
    }
}
