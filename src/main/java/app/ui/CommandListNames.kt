package app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import selvevel.inagakih.customin.MainActivity

/*
 * The names under which CommandListItemClickListener reaches the host's launchers and the dialog's
 * listener: the photo picker is MainActivity's restoreLauncher (PickVisualMedia, result to
 * FileSelectionHandler), the storage permission its importLauncher (RequestPermission), and the
 * dialog's host is CommandListDialog.listener.
 */

@Suppress("UNCHECKED_CAST")
val MainActivity.activityResultLauncherCommandListFigureImport: ActivityResultLauncher<PickVisualMediaRequest>
    get() = restoreLauncher as ActivityResultLauncher<PickVisualMediaRequest>

/**
 * The cast is unchecked because of type erasure. A launcher of another input type is not caught
 * here and only fails later, when it is used.
 */
@Suppress("UNCHECKED_CAST")
val MainActivity.requestPermissionReadExternalStorage: ActivityResultLauncher<String>
    get() = importLauncher as ActivityResultLauncher<String>

/**
 * The value is nullable, so callers must handle a dialog whose listener has not been set.
 */
val CommandListDialog.commandListFigureImportListener: CommandListListener?
    get() = listener
