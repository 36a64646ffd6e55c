package widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stands for AppCompatSpinner under the name DbFileSelectListener uses; it is o.P_2. */
public class DropdownView extends o.P_2 {
    public DropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
