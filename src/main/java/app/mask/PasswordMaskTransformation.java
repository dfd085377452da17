/*
 * Shows text as asterisks while keeping its length: getTransformation wraps the source, and the
 * wrapper takes its length from the source but returns '*' for every index.
 */
package app.mask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    public static class MaskedCharSequence implements CharSequence {

        public CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wrapping the source's slice keeps sub-sequences masked, so a slice of "secret" from
            // 1 to 4 reads as "***".
            return new MaskedCharSequence(source.subSequence(start, end));
        }
    }
}
