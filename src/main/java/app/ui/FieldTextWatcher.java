/*
 * Reacts to edits in a record row's text field. The adapter constructor sets mode 0, where
 * afterTextChanged saves the new text through the adapter's filePicker for the row index. For List
 * columns, mode 0 also recomputes and saves every dependent sub list value and starts a
 * SubListRefreshTask with the handler. The layout constructor sets mode 1, which keeps the layout,
 * the EditText and its starting line count but takes no action in any callback. beforeTextChanged
 * and onTextChanged do nothing in either mode.
 */
package app.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import runtime.KotlinIntrinsics;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * 0 for the adapter constructor and 1 for the layout constructor; it decides how owner and
     * target are cast.
     */
    public final int mode;
    public final Object owner;
    /**
     * In mode 0, the row index into the adapter's lists; in mode 1, the EditText's line count when
     * the watcher was made.
     */
    public int lineCount;
    /**
     * A Handler in mode 0, the TextInputLayout in mode 1.
     */
    public final Object target;

    public FieldTextWatcher(RecordAdapter adapter, int lineCount, Handler handler) {
        this.mode = 0;
        this.owner = adapter;
        this.lineCount = lineCount;
        this.target = handler;
    }

    public FieldTextWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.mode = 1;
        this.target = textInputLayout;
        this.owner = editText;
        this.lineCount = editText.getLineCount();
    }

    private final void onChangeStart(int s, int start, int before, CharSequence count) {
    }

    private final void onChangeCount(int s, int start, int before, CharSequence count) {
    }

    private final void onChangeEnd(int s, int start, int before, CharSequence count) {
    }

    private final void onChangeDone(int s, int start, int before, CharSequence count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.mode;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Object obj = this.owner;
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                RecordAdapter adapter = (RecordAdapter) obj;
                ArrayList commandNameList = adapter.commandNameList;
                int index = this.lineCount;
                // The row's command type decides what an edit triggers; an index outside
                // commandNameList throws.
                String commandName = (String) commandNameList.get(index);
                switch (commandName) {
                    // These types only store the new text; any type not listed in the switch is
                    // ignored.
                    case "Text":
                    case "MultiLineText":
                    case "Number":
                    case "Date":
                    case "Time":
                    case "DateTime":
                    case "Audio":
                    case "Video":
                    case "Image":
                    case "Counter":
                    case "Map":
                        TextChangeSaver innerFilePicker = adapter.filePicker;
                        // A null filePicker throws the uninitialized-property error, so the
                        // adapter must set it before edits arrive.
                        if (innerFilePicker != null) {
                            innerFilePicker.updateText(String.valueOf(editable), index);
                            return;
                        } else {
                            KotlinIntrinsics.throwUninitialized("textChange");
                            throw null;
                        }
                    case "List":
                        TextChangeSaver outerFilePicker = adapter.filePicker;
                        if (outerFilePicker == null) {
                            KotlinIntrinsics.throwUninitialized("textChange");
                            throw null;
                        }
                        outerFilePicker.updateText(String.valueOf(editable), index);
                        // Update every sub list that depends on this list column.
                        LinkedHashMap subListIndexMapForList = adapter.subListIndexMapForList;
                        ArrayList columnList = adapter.columnList;
                        // Looks up, by this row's column id, the indexes of the sub lists that
                        // depend on it. With no entry or an empty one, only the list text itself
                        // is saved.
                        Collection collection = (Collection) subListIndexMapForList.get(columnList.get(index));
                        if (collection != null && !collection.isEmpty()) {
                            Object obj3 = subListIndexMapForList.get(columnList.get(index));
                            KotlinIntrinsics.checkNotNull(obj3);
                            for (Number number : (Iterable<Number>) obj3) {
                                int subListItemIndex = number.intValue();
                                LinkedHashMap listMapList = adapter.listMapList;
                                Object obj4 = listMapList.get(columnList.get(index));
                                KotlinIntrinsics.checkNotNull(obj4);
                                Iterable iterable = (Iterable) obj4;
                                String selectedValue = "";
                                boolean matched = false;
                                // Finds the edited text among this list's choices and takes the
                                // entry at the same position in the sub list's own values.
                                // Example: choices [A, B, C], text B and sub list [x, y, z] give
                                // y.
                                if (!(iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
                                    Iterator it = iterable.iterator();
                                    while (it.hasNext()) {
                                        if (KotlinIntrinsics.areEqual((String) it.next(), String.valueOf(editable))) {
                                            Object obj5 = adapter.subListMapList.get(subListItemIndex);
                                            KotlinIntrinsics.checkNotNull(obj5);
                                            List selectedList = (List) obj5;
                                            Object obj6 = listMapList.get(columnList.get(index));
                                            KotlinIntrinsics.checkNotNull(obj6);
                                            // indexOf returns the first match, so a repeated
                                            // choice always maps to the sub list entry at its
                                            // first position.
                                            selectedValue = (String) selectedList.get(((List) obj6).indexOf(String.valueOf(editable)));
                                            matched = true;
                                            break;
                                        }
                                    }
                                }
                                if (!matched) {
                                    // With no match, an emptied field clears the sub list value
                                    // and any other text stores "#N/A".
                                    selectedValue = String.valueOf(editable).length() == 0 ? "" : "#N/A";
                                }
                                TextChangeSaver innerPicker = adapter.filePicker;
                                if (innerPicker != null) {
                                    // columnList holds the column ids, so indexOf of the sub
                                    // list's column id gives its row.
                                    innerPicker.updateText(selectedValue, columnList.indexOf(subListItemIndex));
                                    ExecutorService executor = Executors.newSingleThreadExecutor();
                                    // A single-thread executor for each dependent sub list runs
                                    // validation through the handler, then shuts down.
                                    executor.execute(new SubListRefreshTask((Handler) obj2, adapter, index, 3));
                                    // shutdown does not wait: the queued task still runs and the
                                    // thread ends after it, so this callback returns without
                                    // blocking.
                                    executor.shutdown();
                                } else {
                                    KotlinIntrinsics.throwUninitialized("textChange");
                                    throw null;
                                }
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            // Mode 1 ends here without acting on the edit.
            default:
                return;
        }
    }
}
