package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** Stands for androidx AppCompatSpinner under its minified name (widget.DropdownView extends it). */
public class P_2 extends AppCompatSpinner {
    public P_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
