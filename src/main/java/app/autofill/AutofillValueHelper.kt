/*
 * Exposes ViewStructure and AutofillValue platform accessors as extension functions, callable
 * where this object's members are in scope.
 */
package app.autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillValueHelper {

    fun ViewStructure.getAutofillId(): AutofillId? = autofillId

    /**
     * Kotlin resolves a member before an extension, so each body here calls the platform member
     * rather than recursing.
     */
    fun ViewStructure.setAutofillType(type: Int) = setAutofillType(type)

    fun ViewStructure.setAutofillHints(hints: Array<String>) = setAutofillHints(hints)

    fun ViewStructure.setAutofillId(id: AutofillId, subId: Int) = setAutofillId(id, subId)

    fun AutofillValue.isDate(): Boolean = isDate

    fun AutofillValue.isList(): Boolean = isList

    fun AutofillValue.isText(): Boolean = isText

    fun AutofillValue.isToggle(): Boolean = isToggle

    fun AutofillValue.getTextValue(): CharSequence = textValue
}
