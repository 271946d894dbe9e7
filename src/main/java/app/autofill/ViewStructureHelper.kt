/*
 * Groups ViewStructure methods for adding children, setting dimensions and resource ids as
 * extensions scoped to this object.
 */
package app.autofill

import android.view.ViewStructure

object ViewStructureHelper {
    fun ViewStructure.addChildCount(numChildren: Int) = addChildCount(numChildren)

    fun ViewStructure.newChild(index: Int) = newChild(index)

    /**
     * Arguments pass through in the same order the platform setDimens takes them.
     */
    fun ViewStructure.setDimens(
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) = setDimens(left, top, scrollX, scrollY, width, height)

    fun ViewStructure.setId(id: Int, packageName: String?, typeName: String?, entryName: String?) =
        setId(id, packageName, typeName, entryName)
}
