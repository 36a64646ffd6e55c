package com.google.android.gms.internal.ads;

/** Stands for an R8-relocated string-template helper: of(a, b, c) is a StringBuilder holding a + b + c. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
