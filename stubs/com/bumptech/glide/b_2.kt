// Stand-in for Glide's obfuscated entry point (t = with(context), s = load(model), o0 = into(view)): hands on to Glide.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ViewTarget

object b_2 {
    @JvmStatic
    fun t(context: Context): Request = Request(Glide.with(context), null)

    class Request(private val manager: RequestManager, private val model: Any?) {
        fun s(model: Any?): Request = Request(manager, model)

        fun o0(view: ImageView): ViewTarget<ImageView, Drawable> = manager.load(model).into(view)
    }
}
