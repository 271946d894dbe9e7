// Stand-in for Glide's obfuscated entry point (t = with(context), s = load(model), o0 = into(view)); Glide is not
// on the class path, so the loading is handed on to coil, which the app already uses.
package com.bumptech.glide

import android.content.Context
import android.widget.ImageView
import coil.load
import coil.request.Disposable

object b_2 {
    @JvmStatic
    fun t(context: Context): Request = Request(null)

    class Request(private val model: Any?) {
        fun s(model: Any?): Request = Request(model)

        fun o0(view: ImageView): Disposable = view.load(model)
    }
}
