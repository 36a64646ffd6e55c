/*
 * Handles a long press on a record row and branches on the row's command type, read from the
 * adapter's command name list at the stored position. Most branches first move focus to the row
 * container and hide the soft keyboard. They then open a confirmation dialog that clears or
 * changes the row's text, show a chooser, launch a media picker, or start a background map lookup.
 * Dialogs go through the adapter's FragmentManager and take its current color theme. Every path
 * returns true, so the press is always consumed, even when nothing happens.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;

import selvevel.inagakih.customin.SubActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 記録ビューホルダーの長押しリスナー
public final class ItemLongClickListener implements View.OnLongClickListener {
    // 記録アダプターを保持
    public final RecordAdapter owner;

    // 選択ポジションを保持
    public final int position;

    // 記録ビューホルダーを保持
    public final RecordViewHolder viewHolder;

    // インプットメソッドマネージャーを保持
    public final InputMethodManager inputMethodManager;

    // コンストラクター（アダプター、ポジション、ビューホルダー、インプットメソッドマネージャー）
    public ItemLongClickListener(RecordAdapter recordAdapter, int i, RecordViewHolder recordViewHolder, InputMethodManager inputMethodManager) {
        // The position is captured once and every lookup below uses it, so it must match the row
        // this holder currently shows.
        this.owner = recordAdapter;
        this.position = i;
        this.viewHolder = recordViewHolder;
        this.inputMethodManager = inputMethodManager;
    }

    // 記録ビューホルダーの長押しイベント
    @Override
    public final boolean onLongClick(View view) {
        // 記録ビューホルダーを取得
        RecordViewHolder recordViewHolder = this.viewHolder;

        String str0 = this.owner.dbFileAttribute;

        // Only a database file marked "Writable" allows edits; any other attribute skips the whole
        // switch and goes straight to the final return.
        if (Intrinsics.areEqual(str0, "Writable")) {
            // マップ表示中
            if (this.owner.flag) {
                // This swallows every long press while the flag set by the Map branch below is
                // still on.
                return true;
            }

            String str;
            String str1 = this.owner.commandNameList.get(this.position);
            // Each case confirms its string with equals after the hash match, so an unlisted type,
            // or one that merely shares a hash, breaks out to the final return.
            switch (str1.hashCode()) {
                case -1672483364:

                    // "Counter"の場合は、減算またはリセットの確認ダイアログを表示する
                    if (!str1.equals("Counter")) {
                        break;
                    }
                    EditText editText = recordViewHolder.inputEdit;
                    View view2 = recordViewHolder.container;
                    RecordAdapter recordAdapter = this.owner;
                    String str2 = recordAdapter.currentColorTheme;

                    FragmentManager supportFragmentManager = recordAdapter.source;

                    // フォーカス取得
                    view2.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    if (!StringsKt.isBlank(String.valueOf(editText.getText()))) {
                        // Only a non-blank counter gets the dialog; TextFieldLambda variants 0 and
                        // 1 on the same holder are passed as its two handlers, and a blank counter
                        // does nothing.
                        new ConfirmDialogFragment(str2, new TextFieldLambda(recordViewHolder, 0), new TextFieldLambda(recordViewHolder, 1)).show(supportFragmentManager, "ReduceOrResetConfirmDialog");
                    }
                    return true;
                case 77116:

                    // "Map"の場合は、マップ表示処理を非同期で開始する
                    if (!str1.equals("Map")) {
                        break;
                    }
                    int i = this.position;
                    View view3 = recordViewHolder.container;
                    RecordAdapter recordAdapter2 = this.owner;
                    Context context2 = recordAdapter2.activity;
                    String str3 = recordAdapter2.currentColorTheme;
                    FragmentManager supportFragmentManager2 = recordAdapter2.source;

                    // フォーカス取得
                    view3.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    // 0 is PackageManager.PERMISSION_GRANTED. Without coarse location this branch
                    // asks for permission and returns without starting a lookup, so the user must
                    // long press again after granting.
                    if (context2.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        // This and the launcher fields below are lateinit-style: reading one
                        // before it is set throws UninitializedPropertyAccessException rather than
                        // failing later on null.
                        GnssPermissionLambda getGnssPermission = recordAdapter2.getGnssPermission;
                        if (getGnssPermission == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("getGnssPermission");
                            throw null;
                        }
                        // 位置情報に関するパーミッションを取得
                        SubActivity subActivity = (SubActivity) getGnssPermission.activity;
                        // The check is repeated on the SubActivity held by the lambda, and the
                        // request launches only if that activity still lacks the permission.
                        if (subActivity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                            ActivityResultLauncher<Object> permissionRequester = subActivity.requestPermissionLocation;
                            if (permissionRequester != null) {
                                // Fine and coarse are asked for in one request, while the check
                                // above needs only coarse for the next press to proceed.
                                permissionRequester.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLocation");
                                throw null;
                            }
                        }
                        return true;
                    }

                    // A fragment already registered under this tag means a map dialog is open, so
                    // no second lookup starts.
                    if (supportFragmentManager2.findFragmentByTag("MapLongClickDialog") != null) {
                        return true;
                    }

                    // プログレスバーを表示する
                    ProgressBar progressBar = recordAdapter2.progressBar;
                    // Color.parseColor needs a valid color string such as "#FF8800" and throws
                    // IllegalArgumentException otherwise. SRC_IN keeps the spinner's shape and
                    // paints it in the theme color.
                    progressBar.getIndeterminateDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor(str3), PorterDuff.Mode.SRC_IN));
                    progressBar.setVisibility(View.VISIBLE);
                    // bringToFront keeps the spinner above the list rows while the lookup runs.
                    progressBar.bringToFront();

                    // マップ表示中なのでリストクリック禁止にする
                    recordAdapter2.flag = true;

                    // フォーカス位置を更新
                    recordAdapter2.focusedRow = i;

                    // 非同期処理
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // MapClickTask receives the adapter, row index, pressed view and holder.
                    // Nothing in this method clears flag again, so until other code does, every
                    // later press on a writable row returns at the early check.
                    executor.execute(new MapClickTask(recordAdapter2, i, view, recordViewHolder));
                    // shutdown right after execute still runs the queued task, then lets the
                    // single worker thread end; each press builds a fresh executor.
                    executor.shutdown();
                    return true;
                case 2122702:
                    // str is set just before the equals check, the same guard form used for Time
                    // and DateTime.
                    str = "Date";

                    // "Date"、"Time"、"DateTime"は共通処理を行う
                    if (!str1.equals(str)) {
                        break;
                    }
                    View view4 = recordViewHolder.container;

                    // フォーカス取得
                    view4.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    EditText editText3 = recordViewHolder.inputEdit;
                    RecordAdapter recordAdapter3 = this.owner;
                    String str4 = recordAdapter3.currentColorTheme;
                    FragmentManager supportFragmentManager3 = recordAdapter3.source;
                    Editable text = editText3.getText();

                    // 入力済みの場合はクリア確認ダイアログを表示する
                    if (!StringsKt.isBlank(text)) {
                        // The title is "Clear " plus the command name, for example "Clear Date",
                        // and TextFieldLambda variant 2 is the dialog's single handler. A blank
                        // field opens nothing.
                        new ConfirmDialogFragment(str4, "Clear " + recordAdapter3.commandNameList.get(this.position), new TextFieldLambda(recordViewHolder, 2)).show(supportFragmentManager3, "ClearConfirmDialog");
                    }
                    return true;
                case 2368702:
                    // List rows open a chooser filled with the values stored for this row's
                    // column.
                    if (!str1.equals("List")) {
                        break;
                    }
                    int i3 = this.position;
                    View view5 = recordViewHolder.container;
                    RecordAdapter recordAdapter4 = this.owner;
                    FragmentManager supportFragmentManager4 = recordAdapter4.source;

                    // フォーカス取得
                    view5.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    // The row's column name keys into listMapList. The entry must be a non-null
                    // collection, whose elements are copied into a String array as the dialog's
                    // choices.
                    Object obj = recordAdapter4.listMapList.get(recordAdapter4.columnList.get(i3));
                    // The picked value goes back through TextSetter variant 2 on this holder.
                    // Unlike the other branches there is no blank check, so the chooser opens
                    // whether or not the field has text.
                    new RecordDialog((String[]) ((Collection) obj).toArray(new String[0]), new TextSetter(recordViewHolder, 2)).show(supportFragmentManager4, "ListLongClickDialog");
                    return true;
                case 2606829:
                    str = "Time";

                    // "Date"の場合と共通処理を行う
                    if (!str1.equals(str)) {
                        break;
                    }
                    View view10 = recordViewHolder.container;

                    // フォーカス取得
                    view10.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    EditText editText9 = recordViewHolder.inputEdit;
                    RecordAdapter recordAdapter9 = this.owner;
                    String str10 = recordAdapter9.currentColorTheme;
                    FragmentManager supportFragmentManager9 = recordAdapter9.source;
                    Editable text5 = editText9.getText();
                    if (!StringsKt.isBlank(text5)) {
                        new ConfirmDialogFragment(str10, "Clear " + recordAdapter9.commandNameList.get(this.position), new TextFieldLambda(recordViewHolder, 2)).show(supportFragmentManager9, "ClearConfirmDialog");
                    }
                    return true;
                case 63613878:
                    // Audio rows register a media file when the field is blank and offer to clear
                    // it otherwise.
                    if (!str1.equals("Audio")) {
                        break;
                    }
                    View view6 = recordViewHolder.container;

                    // フォーカス取得
                    view6.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    EditText editText5 = recordViewHolder.inputEdit;
                    RecordAdapter recordAdapter5 = this.owner;
                    int i4 = this.position;
                    Context context5 = recordAdapter5.activity;
                    String str6 = recordAdapter5.currentColorTheme;
                    FragmentManager supportFragmentManager5 = recordAdapter5.source;

                    Editable text2 = editText5.getText();

                    if (StringsKt.isBlank(text2)) {
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        String[] strArr = {"_display_name"};
                        // The selection string has one ? per entry here, joined by OR, so adding a
                        // MIME type needs both a new entry and a new clause.
                        String[] strArr2 = {"audio/3gpp", "audio/mp4", "audio/mpeg", "audio/x-wav", "audio/ogg"};
                        // 音声ファイル名を最大256件まで取得する
                        try (Cursor query = context5.getContentResolver().query(RecordDatabaseKt.getMediaContentUri(recordAdapter5.commandNameList.get(i4)), strArr, "mime_type = ? OR mime_type = ? OR mime_type = ? OR mime_type = ? OR mime_type = ?", strArr2, "_display_name ASC")) {
                            // A null cursor or an empty result skips the loop, leaving the list
                            // empty; the enclosing try closes a non-null cursor on every exit.
                            if (query != null && query.moveToFirst()) {
                                do {
                                    // The size check follows the add, so with 300 matching files
                                    // the loop stops right after the 256th name.
                                    String string = query.getString(query.getColumnIndexOrThrow(strArr[0]));
                                    arrayList2.add(string);
                                } while (query.moveToNext() && arrayList2.size() < 256);
                            }
                        }
                        // With no matching file there is nothing to choose, so a snackbar replaces
                        // the dialog and the press still counts as handled.
                        if (arrayList2.isEmpty()) {
                            RecordDatabaseKt.showSnackbar(view, "Error! No Media File Found.");
                            return true;
                        }
                        // The filter dialog gets the names in display-name order. TextUpdateLambda
                        // variant 1 receives the holder, adapter and row for whichever name is
                        // picked.
                        new FilterDialogFragment(str6, "Register " + recordAdapter5.commandNameList.get(i4), arrayList2.toArray(new String[0]), new TextUpdateLambda(recordViewHolder, recordAdapter5, i4, 1)).show(supportFragmentManager5, "RegisterMediaFileDialog");
                    } else {
                        // ClearTextLambda variant 1 takes the adapter and row as well as the
                        // holder, unlike the TextFieldLambda used by the Date, Time and DateTime
                        // rows.
                        new ConfirmDialogFragment(str6, "Clear " + recordAdapter5.commandNameList.get(i4), new ClearTextLambda(recordViewHolder, recordAdapter5, i4, 1)).show(supportFragmentManager5, "ClearConfirmDialog");
                    }
                    return true;
                case 70760763:
                    if (!str1.equals("Image")) {
                        break;
                    }
                    View view7 = recordViewHolder.container;

                    // フォーカス取得
                    view7.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    EditText editText6 = recordViewHolder.inputEdit;
                    RecordAdapter recordAdapter6 = this.owner;
                    String str7 = recordAdapter6.currentColorTheme;
                    FragmentManager supportFragmentManager6 = recordAdapter6.source;
                    final Editable text3 = editText6.getText();

                    // 未入力ならフォトピッカーを起動し、入力済みならクリア確認ダイアログを表示する
                    if (StringsKt.isBlank(text3)) {
                        ItemClickLambda startPhotoPicker = recordAdapter6.startPhotoPicker;
                        int i5 = this.position;

                        if (startPhotoPicker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startPhotoPicker");
                            throw null;
                        }
                        // The row position is saved under "currentMediaPosition" before the picker
                        // opens. apply updates the in-memory preferences at once and writes to
                        // disk in the background.
                        SharedPreferences.Editor editor = ((SharedPreferences) startPhotoPicker.preferences).edit();
                        editor.putInt("currentMediaPosition", i5);
                        editor.apply();
                        SubActivity subActivity2 = (SubActivity) startPhotoPicker.activity;
                        // The media kind comes from SubActivity's commandNames at the same
                        // position, not from the adapter's list. "Image" launches an image-only
                        // picker and anything else a video-only one.
                        if (Intrinsics.areEqual(subActivity2.commandNames.get(i5), "Image")) {
                            ActivityResultLauncher<Object> photoPicker = subActivity2.activityResultLauncherPhotoPicker;
                            if (photoPicker == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncherPhotoPicker");
                                throw null;
                            }
                            photoPicker.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                            return true;
                        }
                        ActivityResultLauncher<Object> photoPicker = subActivity2.activityResultLauncherPhotoPicker;
                        if (photoPicker == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncherPhotoPicker");
                            throw null;
                        }
                        photoPicker.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                    } else {
                        // Clearing an image row uses ClearTextLambda variant 2, where Audio uses
                        // variant 1.
                        new ConfirmDialogFragment(str7, "Clear " + recordAdapter6.commandNameList.get(this.position), new ClearTextLambda(recordViewHolder, recordAdapter6, this.position, 2)).show(supportFragmentManager6, "ClearConfirmDialog");
                    }
                    return true;
                case 82650203:
                    if (!str1.equals("Video")) {
                        break;
                    }
                    View view8 = recordViewHolder.container;

                    // フォーカス取得
                    view8.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    EditText editText7 = recordViewHolder.inputEdit;
                    RecordAdapter recordAdapter7 = this.owner;
                    String str8 = recordAdapter7.currentColorTheme;
                    FragmentManager supportFragmentManager7 = recordAdapter7.source;
                    final Editable text4 = editText7.getText();

                    // 未入力ならフォトピッカーを起動し、入力済みならクリア確認ダイアログを表示する
                    if (StringsKt.isBlank(text4)) {
                        ItemClickLambda startPhotoPicker2 = recordAdapter7.startPhotoPicker;
                        int i6 = this.position;

                        if (startPhotoPicker2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("startPhotoPicker");
                            throw null;
                        }
                        SharedPreferences.Editor editor2 = ((SharedPreferences) startPhotoPicker2.preferences).edit();
                        editor2.putInt("currentMediaPosition", i6);
                        editor2.apply();
                        SubActivity subActivity3 = (SubActivity) startPhotoPicker2.activity;
                        // Same steps as the Image branch. Because the kind is read from
                        // commandNames, this row gets the video-only picker unless that list holds
                        // "Image" at this position.
                        if (Intrinsics.areEqual(subActivity3.commandNames.get(i6), "Image")) {
                            ActivityResultLauncher<Object> photoPicker2 = subActivity3.activityResultLauncherPhotoPicker;
                            if (photoPicker2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncherPhotoPicker");
                                throw null;
                            }
                            photoPicker2.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                            return true;
                        }
                        ActivityResultLauncher<Object> photoPicker2 = subActivity3.activityResultLauncherPhotoPicker;
                        if (photoPicker2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncherPhotoPicker");
                            throw null;
                        }
                        photoPicker2.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                    } else {
                        // Shares ClearTextLambda variant 2 with the Image branch.
                        new ConfirmDialogFragment(str8, "Clear " + recordAdapter7.commandNameList.get(this.position), new ClearTextLambda(recordViewHolder, recordAdapter7, this.position, 2)).show(supportFragmentManager7, "ClearConfirmDialog");
                    }
                    return true;
                case 1857393595:
                    str = "DateTime";

                    // "Date"の場合と共通処理を行う
                    if (!str1.equals(str)) {
                        break;
                    }
                    View view9 = recordViewHolder.container;

                    // フォーカス取得
                    view9.requestFocus();

                    // ソフトキーボード非表示
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    EditText editText8 = recordViewHolder.inputEdit;
                    RecordAdapter recordAdapter8 = this.owner;
                    String str9 = recordAdapter8.currentColorTheme;
                    FragmentManager supportFragmentManager8 = recordAdapter8.source;
                    final Editable text6 = editText8.getText();
                    // As with Date and Time, only non-blank text opens the clear dialog.
                    if (!StringsKt.isBlank(text6)) {
                        new ConfirmDialogFragment(str9, "Clear " + recordAdapter8.commandNameList.get(this.position), new TextFieldLambda(recordViewHolder, 2)).show(supportFragmentManager8, "ClearConfirmDialog");
                    }
                    return true;
                default:
                    break;
            }
        }
        // Returning true marks the long press as handled, so no click is delivered when the finger
        // lifts, even when nothing was done.
        return true;
    }
}
