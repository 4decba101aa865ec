/*
 * Null-tolerant checks: a null collection or null text counts as empty, and the isNotEmpty
 * variants return the opposite.
 */
package app.util;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Null-safe emptiness checks for collections and strings.
 */
public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Gives the same result as isEmpty(Collection).
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        // trim() strips every character up to a space, so text made only of spaces, tabs or
        // newlines is blank, while text with any letter in it is not.
        return text == null || text.toString().trim().isEmpty();
    }
}
