/*
 * Reports every long press as handled, so nothing else reacts to it.
 */
package app.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
