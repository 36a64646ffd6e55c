/*
 * Passes the string tapped in a dialog's list to a callback and then closes that dialog. Mode 0
 * treats the owner as a RecordDialog and hands the text to its host; any other mode treats it as a
 * FilterDialogFragment and hands the text to its listener.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import d0.m_2

class DialogItemClickListener(private val owner: m_2, private val mode: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Mode 0 serves the record dialog, any other mode the filter dialog
        when (mode) {
            0 -> {
                val dialog = owner as RecordDialog
                val editText = dialog.host as TextSetter
                // List items must be Strings, or this cast throws ClassCastException.
                val key = parent.getItemAtPosition(position) as String
                editText.invoke(key)
                dialog.o0_3?.dismiss()
            }
            else -> {
                val text = parent.getItemAtPosition(position) as String
                val listener = (owner as FilterDialogFragment).listener as TextUpdateLambda
                listener.invoke(text)
                owner.o0_3?.dismiss()
            }
        }
    }
}
