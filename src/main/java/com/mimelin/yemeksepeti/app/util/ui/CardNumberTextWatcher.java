/*
 * Formats a card number field while the user types and reports its first six digits over an Otto
 * Bus. beforeTextChanged records the text length, and onTextChanged posts the six-digit prefix, or
 * null when fewer than six digits remain. afterTextChanged regroups the digits into blocks of four
 * only when the text did not shrink. At sixteen digits it hides the keyboard and moves focus to
 * the next field.
 */
package com.mimelin.yemeksepeti.app.util.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.squareup.otto.Bus;
import com.mimelin.yemeksepeti.app.event.BinInformationAvailableEvent;
import com.mimelin.yemeksepeti.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * TextWatcher class for Card Number EditText present in Payment Screen. Its responsibilities are:
 * <ul>
 * <li>
 * Divide the card number into 4 numerical blocks (I.E. 1234 5678 4321 8765 ) by modifying the EditText text.
 * </li>
 * <li>
 * If the card number with needed BIN information (6 digits) is available, fire a BinInformationAvailableEvent.
 * </li>
 * <li>
 * If all card number is available, focus to next field.
 * </li>
 * </ul>
 */
public class CardNumberTextWatcher implements TextWatcher {

    private final Bus bus;
    private final EditText editTextCardNumber;
    private final View nextFieldToFocus;
    /**
     * Reused on every pass and cleared before use.
     */
    private final List<String> cardNumberParts;
    /**
     * Length of the text before the current edit; afterTextChanged compares against it to tell
     * deletions from insertions.
     */
    private int cardNumberLength = 0;

    public CardNumberTextWatcher(Bus bus, EditText editTextCardNumber, View nextFieldToFocus) {
        this.bus = bus;
        this.editTextCardNumber = editTextCardNumber;
        cardNumberParts = new ArrayList<>();
        this.nextFieldToFocus = nextFieldToFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        cardNumberLength = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Digit form of the text, so spaces added by the grouping do not count toward the
        // six-digit check.
        String cardNumber = Utils.getPlainNumberString(s.toString());
        if (cardNumber.length() < 6) {
            bus.post(new BinInformationAvailableEvent(null));
        } else if (cardNumber.length() == 6 || (cardNumber.length() > 6 && start < 7)) {
            String binInfo = cardNumber.substring(0, 6);
            bus.post(new BinInformationAvailableEvent(binInfo));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Skipped when text got shorter, so reformatting does not undo a deletion.
        if (s.length() >= cardNumberLength) {
            String cardNumber = Utils.getPlainNumberString(s.toString());
            String remainingNumbers = cardNumber;
            cardNumberParts.clear();

            // Because each check uses "greater than", a finished block gets no trailing space
            // until a digit follows it. For example, "1234567890" yields parts "1234" and "5678"
            // with "90" remaining, giving "1234 5678 90", while exactly eight digits give "1234
            // 5678".
            if (cardNumber.length() > 4) {
                cardNumberParts.add(cardNumber.substring(0, 4));
                remainingNumbers = cardNumber.substring(4, cardNumber.length());
            }
            if (cardNumber.length() > 8) {
                cardNumberParts.add(cardNumber.substring(4, 8));
                remainingNumbers = cardNumber.substring(8, cardNumber.length());
            }
            if (cardNumber.length() > 12) {
                cardNumberParts.add(cardNumber.substring(8, 12));
                remainingNumbers = cardNumber.substring(12, cardNumber.length());
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (String cardPart : cardNumberParts) {
                stringBuilder.append(cardPart).append(" ");
            }
            stringBuilder.append(remainingNumbers);
            // Detached during setText so the change does not call this watcher again and loop;
            // reattached right after.
            editTextCardNumber.removeTextChangedListener(this);
            editTextCardNumber.setText(stringBuilder.toString());
            // Puts the cursor at the end, since setText would otherwise leave it at the start.
            editTextCardNumber.setSelection(editTextCardNumber.getText().toString().length());
            editTextCardNumber.addTextChangedListener(this);

            // Only at exactly sixteen digits, and only when a next field was given.
            if (cardNumber.length() == 16 && nextFieldToFocus != null) {
                editTextCardNumber.clearFocus();
                InputMethodManager imm = (InputMethodManager) editTextCardNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextCardNumber.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                nextFieldToFocus.requestFocus();
            }
        }
    }
}
