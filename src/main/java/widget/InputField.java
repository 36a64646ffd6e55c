package widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stands for AppCompatEditText under the name the dialogs use; it is o.v_2. */
public class InputField extends o.v_2 {
    /**
     * Only this three-argument constructor exists; callers supply the style attribute themselves.
     */
    public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
