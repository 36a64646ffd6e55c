/*
 * Opens the media file named in a row's text field with an external viewer on long press. It
 * resolves the name to a content URI for the row's command type, asks the ContentResolver for its
 * MIME type, and fires an ACTION_VIEW intent. Blank text or the adapter's flag makes it do
 * nothing, and every path consumes the press.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;

public final class MediaOpenLongClickListener implements View.OnLongClickListener {
    public final RecordViewHolder holder;
    public final RecordAdapter adapter;
    public final int position;

    public MediaOpenLongClickListener(RecordViewHolder recordViewHolder, RecordAdapter recordAdapter, int i) {
        this.holder = recordViewHolder;
        this.adapter = recordAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        Uri findMediaUri;
        EditText editText = this.holder.inputEdit;
        if (!StringsKt.isBlank(String.valueOf(editText.getText()))) {
            RecordAdapter recordAdapter = this.adapter;
            if (!recordAdapter.flag) {
                String commandType = recordAdapter.commandNameList.get(this.position);
                findMediaUri = RecordDatabaseKt.findMediaUri(recordAdapter.activity, commandType, String.valueOf(editText.getText()));
                // Without both a URI and a MIME type there is nothing to open, so the "No Media
                // File Found" snackbar below is shown instead.
                String type = findMediaUri != null ? recordAdapter.activity.getContentResolver().getType(findMediaUri) : null;
                if (findMediaUri != null && type != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(findMediaUri, type);
                        recordAdapter.activity.startActivity(intent);
                    } catch (Exception e) {
                        RecordDatabaseKt.showSnackbar(view, "Error! No Media Player Found.");
                    }
                    return true;
                }
                RecordDatabaseKt.showSnackbar(view, "Error! No Media File Found.");
            }
        }
        return true;
    }
}
