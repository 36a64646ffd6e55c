/*
 * Each static method passes its arguments straight to the Intrinsics call named in the comment
 * above it, so Kotlin's null checks and equality rule apply unchanged. The two b overloads differ
 * only in whether a message goes with the null check.
 */
package v3;

import kotlin.jvm.internal.Intrinsics;

/** Stands for kotlin.jvm.internal.Intrinsics under its minified name and one-letter members. */
public final class f_2 {
    private f_2() {
    }

    // areEqual
    public static boolean a(Object first, Object second) {
        // True when both are null, or when first is non-null and first.equals(second) holds.
        return Intrinsics.areEqual(first, second);
    }

    // checkNotNull
    public static void b(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void b(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }

    // checkNotNullExpressionValue
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // checkNotNullParameter
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // throwUninitializedPropertyAccessException
    public static void g(String propertyName) {
        // Intrinsics throws here in every case, so a call to g never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
