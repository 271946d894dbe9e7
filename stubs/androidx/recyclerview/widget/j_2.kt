// Stand-in for the obfuscated DiffUtil (f_2 = ItemCallback); hands on to androidx.recyclerview.widget.DiffUtil.
package androidx.recyclerview.widget

object j_2 {
    abstract class f_2<T : Any> : DiffUtil.ItemCallback<T>()
}
