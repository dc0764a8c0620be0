/*
 * Formats a phone number field into a bracketed three-digit group followed by groups of three and
 * two and the rest. A key listener flags a pressed delete key, and afterTextChanged uses that flag
 * to skip formatting for that one change, so spaces and brackets do not get in the way of
 * backspacing. Only afterTextChanged does work.
 */
package com.mimelin.yemeksepeti.app.util.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Formats the phone number in the given EditText. Keyboard backspace is tracked with a key listener,
 * so that no formatting is done while deleting the characters by backspace key.
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private final EditText editTextPhone;
    /**
     * Set by the key listener and cleared by the next afterTextChanged.
     */
    private boolean isDelete;

    public PhoneNumberTextWatcher(EditText editPhone) {
        this.editTextPhone = editPhone;
        // Replaces any key listener already on the field.
        this.editTextPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    PhoneNumberTextWatcher.this.isDelete = true;
                }
                // Returning false leaves the key unconsumed, so the field still performs the
                // deletion.
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The flag is reset here so the next non-delete change is formatted again.
        if (isDelete) {
            isDelete = false;
        } else {
            String phoneNumber = Utils.getPlainNumberString(s.toString());
            String remainingNumbers = phoneNumber;
            List<String> phoneParts = new ArrayList<>();
            // Each group is split off only when a digit follows it. For example, "5321234567"
            // gives "532", "123" and "45" with "67" remaining, which becomes "(532) 123 45 67",
            // while exactly three digits stay "532" with no brackets.
            if (phoneNumber.length() > 3) {
                phoneParts.add(phoneNumber.substring(0, 3));
                remainingNumbers = phoneNumber.substring(3, phoneNumber.length());
            }
            if (phoneNumber.length() > 6) {
                phoneParts.add(phoneNumber.substring(3, 6));
                remainingNumbers = phoneNumber.substring(6, phoneNumber.length());
            }
            if (phoneNumber.length() > 8) {
                phoneParts.add(phoneNumber.substring(6, 8));
                remainingNumbers = phoneNumber.substring(8, phoneNumber.length());
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phoneParts.size(); i++) {
                String stringPart = phoneParts.get(i);
                // Adding parenthesis to the first 3 digits
                if (i == 0) {
                    stringPart = "(" + stringPart + ")";
                }
                stringBuilder.append(stringPart).append(" ");
            }
            stringBuilder.append(remainingNumbers);
            // Detached during setText so this watcher is not run again by its own change, then the
            // cursor is put at the end.
            editTextPhone.removeTextChangedListener(this);
            editTextPhone.setText(stringBuilder.toString());
            editTextPhone.setSelection(editTextPhone.getText().toString().length());
            editTextPhone.addTextChangedListener(this);
        }
    }
}
