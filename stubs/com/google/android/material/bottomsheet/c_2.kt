// Stand-in for the obfuscated BottomSheetDialogFragment (d = getTheme); hands on to
// com.google.android.material.bottomsheet.BottomSheetDialogFragment.
package com.google.android.material.bottomsheet

open class c_2 : BottomSheetDialogFragment() {
    open fun d(): Int = super.getTheme()

    override fun getTheme(): Int = d()
}
