/*
 * Handles clicks on list rows for three hosts chosen by mode, with the row position fixed when the
 * listener is built. Mode 0 belongs to a command list row: it resolves the theme colour and opens
 * DeleteCommandDialog with the position, list size, command name and colour. Mode 1 belongs to a
 * database file row: it may first request a media permission, then opens SubActivity for that
 * file. Any other mode asks SubActivity to show its record selection dialog for the position.
 */
package app.ui;

import selvevel.inagakih.customin.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import runtime.KotlinIntrinsics;
import text.ChoiceItem;

import selvevel.inagakih.customin.CreateFragment;
import selvevel.inagakih.customin.ListFragment;
import selvevel.inagakih.customin.SubActivity;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which of the combined behaviours this instance runs.
    public final int mode;
    public final Object target;
    public final int position;

    public ItemClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommandItemClickListener commandItemClickListener;
        String colorTheme;
        int mode = this.mode;
        int position = this.position;
        Object obj = this.target;
        switch (mode) {
            case 0:
                CommandListAdapter commandListAdapter = (CommandListAdapter) obj;
                commandItemClickListener = commandListAdapter.clickListener;
                // The adapter's click listener must be set before any click arrives; otherwise
                // this throws instead of acting.
                if (commandItemClickListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
                KotlinIntrinsics.checkNotNull(view);
                // The size is read before the dialog opens and sent as commandListSize, so the
                // dialog sees the list as it was at click time.
                int size = commandListAdapter.items.size();
                String commandName = ((CommandListCellData) commandListAdapter.items.get(position)).itemFullData;
                KotlinIntrinsics.checkNotNullParameter(commandName, "commandName");
                SharedPreferences sharedPreferences = (SharedPreferences) commandItemClickListener.preferences;
                // A stored index of 1 switches to the index saved under COLOR_THEME_INDEX_RANDOM.
                // For example, COLOR_THEME_INDEX 1 with COLOR_THEME_INDEX_RANDOM 3 picks
                // colorValueList[3]. Any other index is used directly.
                if (sharedPreferences.getInt("COLOR_THEME_INDEX", 0) == 1) {
                    String[] colorValueList = ((CreateFragment) commandItemClickListener.fragment).colorValueList;
                    if (colorValueList == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        throw null;
                    }
                    colorTheme = colorValueList[sharedPreferences.getInt("COLOR_THEME_INDEX_RANDOM", 0)];
                } else {
                    String[] colorValueList = ((CreateFragment) commandItemClickListener.fragment).colorValueList;
                    if (colorValueList == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("colorValueList");
                        throw null;
                    }
                    colorTheme = colorValueList[sharedPreferences.getInt("COLOR_THEME_INDEX", 0)];
                }
                ChoiceItem choiceItem = (ChoiceItem) commandItemClickListener.choiceItem;
                // The resolved colour is written into the shared ChoiceItem first, and the bundle
                // reads it back from there.
                choiceItem.value = colorTheme;
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("commandListSize", size);
                bundle.putString("commandName", commandName);
                bundle.putString("currentColorTheme", (String) choiceItem.value);
                DeleteCommandDialog deleteCommandDialog = new DeleteCommandDialog();
                deleteCommandDialog.setArguments(bundle);
                // The dialog is shown through CreateFragment's parent fragment manager with no
                // tag.
                deleteCommandDialog.show(((CreateFragment) commandItemClickListener.fragment).getParentFragmentManager(), null);
                return;
            case 1:
                DbFileListAdapter recordAdapter2 = (DbFileListAdapter) obj;
                ItemClickLambda dbFileClickListener = recordAdapter2.clickHandler;
                if (dbFileClickListener == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("clickListener");
                    throw null;
                }
                KotlinIntrinsics.checkNotNull(view);
                String dbFileName = ((DbFileListCellData) recordAdapter2.records.get(position)).dbFileName;
                ListFragment listFragment = (ListFragment) dbFileClickListener.listFragment;
                View findViewById = listFragment.requireActivity().findViewById(R.id.menuItemHideLayout);
                KotlinIntrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                // ignore clicks while this view is shown
                if (findViewById.getVisibility() == 0) {
                    return;
                }
                // A permission is needed only when the database file has media columns; otherwise
                // the row opens directly.
                if (RecordDatabaseKt.hasMediaColumns(listFragment.requireContext(), dbFileName)) {
                    // On API 33 and above, only files with an audio column need READ_MEDIA_AUDIO.
                    // Below 33, any media-column file needs READ_EXTERNAL_STORAGE.
                    // checkSelfPermission returns a non-zero value when the permission is not
                    // granted.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (RecordDatabaseKt.hasAudioColumn(listFragment.requireContext(), dbFileName) && listFragment.requireContext().checkSelfPermission("android.permission.READ_MEDIA_AUDIO") != 0) {
                            ActivityResultLauncher readMediaAudioLauncher = listFragment.requestPermissionReadMediaAudio;
                            if (readMediaAudioLauncher != null) {
                                // After the request is launched, the click ends without opening
                                // the file, so the user has to tap again once the permission is
                                // granted.
                                readMediaAudioLauncher.launch("android.permission.READ_MEDIA_AUDIO");
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitializedPropertyAccessException("requestPermissionReadMediaAudio");
                                throw null;
                            }
                        }
                    } else if (listFragment.requireContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        ActivityResultLauncher readStorageLauncher = listFragment.requestPermissionReadExternalStorage;
                        if (readStorageLauncher != null) {
                            readStorageLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                            return;
                        } else {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("requestPermissionReadExternalStorage");
                            throw null;
                        }
                    }
                }
                // The stored currentFilterTextSub is reset to empty before SubActivity starts.
                // apply writes it asynchronously.
                SharedPreferences.Editor editor = ((SharedPreferences) dbFileClickListener.preferences).edit();
                editor.putString("currentFilterTextSub", "");
                editor.apply();
                Intent intent = new Intent(listFragment.getContext(), SubActivity.class);
                intent.putExtra("openDbFileName", dbFileName);
                listFragment.startActivity(intent);
                return;
            default:
                SubActivity subActivity = (SubActivity) obj;
                // The activity's own record id and text lists and its current id are passed back
                // along with the clicked position.
                subActivity.showSelectDialog(subActivity.recordIds, subActivity.recordTexts, subActivity.currentRecordId, position);
                return;
        }
    }
}
