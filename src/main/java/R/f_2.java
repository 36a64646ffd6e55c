package R;

import android.os.Bundle;

import java.util.ArrayList;

/** R8-outlined app helper under its minified name: j reads the dialogs' current list with the typed getter of API 33. */
public final class f_2 {
    private f_2() {
    }

    public static ArrayList j(Bundle bundle) {
        return bundle.getSerializable("currentList", ArrayList.class);
    }
}
