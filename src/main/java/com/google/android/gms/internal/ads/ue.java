package com.google.android.gms.internal.ads;

/** R8 relocated helper: string plus number. */
public final class ue {
    private ue() {
    }

    public static String i(String text, int number) {
        return text + number;
    }
}
