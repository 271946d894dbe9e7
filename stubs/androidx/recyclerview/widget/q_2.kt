// Stand-in for the obfuscated name of ListAdapter; hands on to androidx.recyclerview.widget.ListAdapter.
package androidx.recyclerview.widget

typealias q_2<T, VH> = ListAdapter<T, VH>
