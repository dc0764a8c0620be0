package com.mimelin.yemeksepeti.app.util.ui;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Filter class for Card Name Field. It removes every character that is not a letter, digit or space character.
 */
public class CardNameInputFilter implements InputFilter {
    /**
     * Returning null keeps the input as typed. Returning a value replaces the range from start to
     * end with it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Sized to the incoming range, which is the most the cleaned text can hold.
        StringBuilder cleanedText = new StringBuilder(end - start);
        // Stays true only while every character is allowed. It then means no change is needed.
        boolean allCharactersAllowed = true;

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            //Check if the current character is allowed
            if (isCharAllowed(c)) {
                cleanedText.append(c);
            } else {
                allCharactersAllowed = false;
            }
        }

        // Every character passed, so the input is accepted without copying.
        if (allCharactersAllowed) {
            return null;
        }
        // Styled input gets its spans copied onto the cleaned text so that formatting survives the
        // filter.
        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(cleanedText);
            TextUtils.copySpansFrom((Spanned) source, start, start + cleanedText.length(), null, sp, 0);
            return sp;
        }

        return cleanedText;
    }

    /**
     * Checks the character, if it is a letter or digit or space character. If these are satisfied, then the action is allowed.
     *
     * @param c Character to check
     * @return True if it is letter, digit or space character, false otherwise.
     */
    private boolean isCharAllowed(char c) {
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c);
    }
}
