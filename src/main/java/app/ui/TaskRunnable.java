/*
 * Bundles three unrelated jobs into one Runnable, chosen by id. Job 0 runs a map query for a row's
 * text off the main thread and posts the result to the main looper. Job 1 sets the main screen's
 * horizontal progress bar to a percentage. Job 2 refreshes the sub screen's center button text and
 * may vibrate. owner and payload are plain Objects cast per id, so callers must pair each id with
 * matching types; any other id does nothing.
 */
package app.ui;

import android.content.Intent;
import android.content.IntentSender;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.core.os.HandlerCompat;

import selvevel.inagakih.customin.MainActivity;
import selvevel.inagakih.customin.SubActivity;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;


import java.io.Serializable;
import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    // 処理の種類
    public final int id;
    public final Object owner;
    public final int position;
    public final Object payload;

    public TaskRunnable(Object obj, int i, Object obj2, int i2) {
        this.id = i2;
        this.owner = obj;
        this.position = i;
        this.payload = obj2;
    }

    /**
     * Differs from the first constructor only in argument order: payload before position.
     */
    public TaskRunnable(Object obj, Object obj2, int i, int i2) {
        this.id = i2;
        this.owner = obj;
        this.payload = obj2;
        this.position = i;
    }

    @Override
    public final void run() {
        String str;
        switch (this.id) {
            case 0:

                // バックグランド処理
                RecordAdapter adapter = (RecordAdapter) this.owner;
                RecordViewHolder holder = (RecordViewHolder) this.payload;

                // The query uses the row's current text, and its status is copied into holder.text
                // here, before the result is posted.
                MapQuery handler = new MapQuery(adapter.activity, String.valueOf(holder.inputEdit.getText()));

                str = handler.status;

                holder.text = str;

                String mapTypeCode = handler.mapType;
                int mapTypeId;
                // Turns the map type name into an integer code, for example "terrain" to 3 and any
                // other non-null name to 0. A null mapType would make this string switch throw
                // NullPointerException.
                switch (mapTypeCode) {

                    // マップタイプを表す文字列を対応するコードに変換する
                    case "satellite":
                        mapTypeId = 2;
                        break;

                    case "terrain":
                        mapTypeId = 3;
                        break;

                    case "hybrid":
                        mapTypeId = 4;
                        break;

                    case "roadmap":
                        mapTypeId = 1;
                        break;

                    default:
                        // 一致しない場合はデフォルトを使う
                        mapTypeId = 0;
                        break;
                }

                // View work must happen on the main thread, so ImageSaveTask is posted through an
                // async Handler on the activity's main looper.
                HandlerCompat.createAsync(adapter.activity.getMainLooper()).post(new ImageSaveTask(str, holder, handler, mapTypeId, adapter, this.position));
                return;

            case 1:
                // main更新
                ProgressBar progressBar = ((MainActivity) this.owner).progressBarMainHorizontal;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBarMainHorizontal");
                    throw null;
                }

                // プログレスバーを更新する
                int i = this.position;

                // Multiplying before dividing keeps the integer percentage: step 3 of 8 gives 300
                // / 8 = 37, where dividing first would give 0. An empty step list would divide by
                // zero.
                int i2 = i * 100;

                ArrayList stepList = (ArrayList) this.payload;

                progressBar.setProgress(i2 / stepList.size());
                return;

            case 2:
                // 中央ボタンの表示を更新し、必要なら振動させる
                SubActivity subActivity1 = (SubActivity) this.owner;

                // Timestamps are refreshed before the button text is read.
                subActivity1.updateDbFileTimestamps(subActivity1, true);

                TextView text = subActivity1.centerButton;

                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                    throw null;
                }

                // The text is looked up by currentRecordId. A missing entry gives null, which
                // setText shows as empty.
                str = (String) subActivity1.recordDisplayTexts.get(subActivity1.currentRecordId);

                String displayText;
                if (str != null) {
                    // Spacing is normalized first, then the ends are trimmed.
                    displayText = StringsKt.trim(RecordDatabaseKt.normalizeSpaces(str)).toString();
                } else {
                    displayText = null;
                }
                text.setText(displayText);
                if (((Ref.BooleanRef) this.payload).element) {
                    ArrayList arrayList6 = subActivity1.commandNames;
                    int i3 = this.position;
                    // Vibration is skipped for Counter rows and for any type whose first four
                    // characters are "List".
                    if (!Intrinsics.areEqual(arrayList6.get(i3), "Counter") && !StringsKt.take((String) arrayList6.get(i3), 4).equals("List")) {
                        RecordDatabaseKt.vibrateIfEnabled(subActivity1);
                    }
                }
                return;

        }
    }
}
