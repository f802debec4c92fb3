/*
 * Moves the EditText cursor to the index held in an observable field.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.databinding.ObservableField;
import android.widget.EditText;

public class EditTextBindAdapters {

    public static void setSelectionIndex(EditText editText, ObservableField<Integer> selectionIndex){
        // An index of zero or less leaves the cursor where it is.
        if (selectionIndex.get() > 0) {
            editText.setSelection(selectionIndex.get());
        }
    }


}
