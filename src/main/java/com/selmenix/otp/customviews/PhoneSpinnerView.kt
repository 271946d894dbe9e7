/*
 * A ConstraintLayout that inflates spinner_layout and wraps its Spinner in a SpinnerLayoutBinding.
 * It fills the list through PhoneSpinnerAdapter from a string array named in XML attributes. Each
 * selection is passed as a string to onPhoneCodeSelected, or null when nothing is selected. When
 * tintItems is on, the closed spinner and the drop-down rows colour position 0 grey and the rest
 * selmenixDark, and the drop-down also switches typeface. The adapter reads tintItems back through
 * its reference to this view, so the flag applies to every row drawn after it changes.
 */
package com.selmenix.otp.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.selmenix.squad.R
import otpbinding.SpinnerLayoutBinding

class PhoneSpinnerView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {
    private val binding: SpinnerLayoutBinding
    /**
     * Receives the selected string, or null from onNothingSelected; while it is unset, selections
     * are dropped.
     */
    var onPhoneCodeSelected: ((phoneCode: String?) -> Unit)? = null
    val adapter: PhoneSpinnerAdapter
    /**
     * Read by both the selection listener and the adapter's getDropDownView; init sets it from
     * styleable index 1, default false.
     */
    var tintItems: Boolean = false

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
        // child of this layout.
        val inflated = LayoutInflater.from(context).inflate(R.layout.spinner_layout, this, false)
        addView(inflated)
        val spinnerView = ViewBindings.findChildViewById<View>(inflated, R.id.spinner_selector_spinner)
        if (spinnerView != null) {
            val spinnerBinding = SpinnerLayoutBinding(inflated as ConstraintLayout, spinnerView as Spinner)
            binding = spinnerBinding
            // The adapter keeps this view so getDropDownView can read tintItems on every row it
            // builds.
            adapter = PhoneSpinnerAdapter(
                context,
                this,
            )
            if (attributeSet != null) {
                val ta: TypedArray? = context.theme.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.PhoneSpinnerView,
                    0,
                    0
                )
                if (ta != null) {
                    // A value of -1 means the string-array attribute is absent, and the adapter
                    // then stays empty.
                    val item = ta.getResourceId(0, -1)
                    if (item != -1) {
                        val array = context.resources.getStringArray(item)
                        // Clearing first makes the XML array replace any entries instead of being
                        // appended to them.
                        adapter.clear()
                        adapter.addAll(array.toList())
                    }
                    tintItems = ta.getBoolean(1, false)
                    ta.recycle()
                }
            }
            spinnerView.adapter = adapter
            spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    rowId: Long,
                ) {
                    // With tinting on, the item at position 0 is grey and every other item is
                    // selmenixDark, matching the drop-down rows.
                    if (tintItems) {
                        // When the selected row view is null or not a TextView, the colour step is
                        // skipped.
                        val textView = (view as? TextView)
                        textView?.setTextColor(
                            if (pos == 0) ContextCompat.getColor(
                                context,
                                R.color.grey
                            ) else ContextCompat.getColor(
                                context,
                                R.color.selmenixDark
                            )
                        )
                    }
                    var selectedItem: String? = null
                    // The item is read back from the spinner by position, so only String items
                    // reach the callback.
                    val selected: Any? = binding.spinner?.getItemAtPosition(pos)
                    if (selected is String) {
                        selectedItem = selected
                    }
                    // A non-String item produces no call at all, unlike onNothingSelected, which
                    // passes null.
                    val code = if (selectedItem != null) onPhoneCodeSelected else null
                    if (code != null) code.invoke(selectedItem)
                }

                override fun onNothingSelected(parent: AdapterView<*>?): Unit {
                    onPhoneCodeSelected?.invoke(null)
                }
            }
        } else {
            // Construction fails at once if the layout lacks the spinner id, and the message names
            // the resource.
            val resourceName = inflated.resources.getResourceName(R.id.spinner_selector_spinner)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Spinner returns AdapterView.INVALID_POSITION (-1) when nothing is selected.
     */
    val selectedItemIndex: Int get() = binding.spinner.getSelectedItemPosition()

    /**
     * There is a single slot, so this replaces any earlier listener.
     */
    fun setSelectionListener(listener: (phoneCode: String?) -> Unit) {
        onPhoneCodeSelected = listener
    }

    fun selectCodeIndex(index: Int) = binding.spinner.setSelection(index)

    /** Opens the country list. */
    fun showOrHide() {
        binding.spinner.performClick()
    }

    /**
     * Rows use spinner_item_layout; only drop-down rows get the extra styling below.
     */
    class PhoneSpinnerAdapter(
        private val context: Context,
        private val phoneSpinnerView: PhoneSpinnerView,
    ) : ArrayAdapter<String>(context, R.layout.spinner_item_layout) {

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup,
        ): View {
            // The base class inflates or reuses convertView, so colour and typeface are set on
            // every call; a recycled row may still carry another position's style.
            val view = super.getDropDownView(position, convertView, parent)
            if (phoneSpinnerView.tintItems) {
                var textView = (view as? TextView)
                textView?.setTextColor(
                    if (position == 0) ContextCompat.getColor(
                        context,
                        R.color.grey
                    ) else ContextCompat.getColor(context, R.color.selmenixDark)
                )
                textView = (view as? TextView)
                // Style 0 is Typeface.NORMAL, and Typeface.create falls back to the default family
                // when the named one is not found.
                textView?.typeface = if (position == 0) Typeface.create("avenir_roman", 0) else Typeface.create("avenir_medium", 0)
            }
            return view
        }
    }
}
