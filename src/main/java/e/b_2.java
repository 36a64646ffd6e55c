package e;

import androidx.activity.result.ActivityResultCallback;

/** Stands for androidx.activity.result.ActivityResultCallback under its minified name; e(x) is onActivityResult(x). */
public interface b_2 extends ActivityResultCallback<Object> {
    void e(Object result);

    /**
     * The library's callback entry hands the result to e() unchanged.
     */
    @Override
    default void onActivityResult(Object result) {
        e(result);
    }
}
