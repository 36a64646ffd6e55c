package compat;

import android.os.Bundle;

import java.util.ArrayList;

/** The same outlined helper under an invented name (R.f_2.j); hands on to it. */
public final class BundleReader {
    private BundleReader() {
    }

    public static ArrayList getCurrentList(Bundle bundle) {
        return R.f_2.j(bundle);
    }
}
