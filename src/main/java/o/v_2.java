package o;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Stands for androidx AppCompatEditText under its minified name (widget.InputField is the same). */
public class v_2 extends AppCompatEditText {
    public v_2(Context context, AttributeSet attrs, int defStyleAttr) {
        // 0 means no style was given, so the platform editTextStyle is used and the field keeps
        // the standard edit-text look.
        super(context, attrs, defStyleAttr == 0 ? android.R.attr.editTextStyle : defStyleAttr);
    }
}
