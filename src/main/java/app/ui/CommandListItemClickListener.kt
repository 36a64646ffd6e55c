/*
 * Turns a tap in the command menu into the next step for one spot in the comment list: a label or
 * list insertion dialog, a format or mode confirmation dialog, or the system image picker. The
 * listener is built with the list position the menu was opened for, the list size, per-command
 * enable flags and the formatting already in effect at that spot. onItemClick matches the tapped
 * text against the companion's string constants, then checks the position and those values before
 * acting. Dialog commands pack the command text, the position and the theme into a Bundle, show
 * the dialog through the list dialog's parentFragmentManager, and then dismiss the list dialog. A
 * tap that fails a check returns without dismissing, so the menu stays open.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import selvevel.inagakih.customin.MainActivity

/**
 * コメントリスト(CommandListDialogのListView)のアイテムがタップされた際の処理を行う「CommandListItemClickListener」クラス
 *
 * @property position 選択されたリスト内アイテムの位置
 * @property fragment 表示中のコメントリスト
 * @property commandListCount コメントリスト要素数
 * @property mapFlag ダイアログリスト「Map(Label)」の使用可否のフラグ
 * @property listValues リスト挿入ダイアログに渡す現在のリスト
 * @property subListFlag ダイアログリスト「SubList(Values)」の使用可否フラグ
 * @property sizeFlag ダイアログリスト「Label(Size)」の使用可否フラグ
 * @property sizeValue 選択操作位置までのラベルサイズ情報
 * @property styleFlag ダイアログリスト「Label(Style)」の使用可否フラグ
 * @property styleValue 選択操作位置までのラベルスタイル情報
 * @property colorFlag ダイアログリスト「Label(Color)」の使用可否フラグ
 * @property colorValue 選択操作位置までの文字色の情報
 * @property backgroundFlag ダイアログリスト「Background(Color)」の使用可否フラグ
 * @property backgroundValue 選択操作位置までの背景色の情報
 * @property resetFlag ダイアログリスト「ResetFormat」の使用可否フラグ
 * @property pageBreakFlag ダイアログリスト「PageBreak」の使用可否フラグ
 * @property colorTheme アプリのテーマカラー
 */
class CommandListItemClickListener(
    /** 選択されたリスト内アイテムの位置 */
    val position: Int,

    /** 表示中のコメントリスト */
    val fragment: CommandListDialog,

    /** コメントリスト要素数 */
    val commandListCount: Int,

    /** ダイアログリスト「Map(Label)」の使用可否のフラグ */
    val mapFlag: Boolean?,

    /** リスト挿入ダイアログに渡す現在のリスト */
    val listValues: ArrayList<String>?,

    /** ダイアログリスト「SubList(Values)」の使用可否フラグ */
    val subListFlag: Boolean?,

    /** ダイアログリスト「Label(Size)」の使用可否フラグ */
    val sizeFlag: Boolean?,

    /** 選択操作位置までのラベルサイズ情報 */
    val sizeValue: String?,

    /** ダイアログリスト「Label(Style)」の使用可否フラグ */
    val styleFlag: Boolean?,

    /** 選択操作位置までのラベルスタイル情報 */
    val styleValue: String?,

    /** ダイアログリスト「Label(Color)」の使用可否フラグ */
    val colorFlag: Boolean?,

    /** 選択操作位置までの文字色の情報 */
    val colorValue: String?,

    /** ダイアログリスト「Background(Color)」の使用可否フラグ */
    val backgroundFlag: Boolean?,

    /** 選択操作位置までの背景色の情報 */
    val backgroundValue: String?,

    /** ダイアログリスト「ResetFormat」の使用可否フラグ */
    val resetFlag: Boolean?,

    /** ダイアログリスト「PageBreak」の使用可否フラグ */
    val pageBreakFlag: Boolean?,

    /** アプリのテーマカラー */
    val colorTheme: String?
): AdapterView.OnItemClickListener {

    /**
     * コメントリストのアイテムがタップされた際の処理
     *
     * - 選択されたコメントの種類に応じてダイアログを表示する
     * @param adapterView タップ操作があったAdapterView(ここでは ListView)
     * @param view View<br>
     * @param index アイテムの位置
     * @param l タップ操作があったアイテムのID
     */
    override fun onItemClick(adapterView: AdapterView<*>, view: View?, index: Int, l: Long) {

        // index is the tapped row of the command menu, while position is the comment-list spot
        // passed to the constructor. The row text is cast to String, so the adapter must hold
        // strings, and that text alone decides the branch.
        val selectedCommand = adapterView.getItemAtPosition(index) as String
        // Copies the constructor count into a local of the same name, and every range check below
        // reads this copy.
        val commandListCount = commandListCount

        // Branches compare by string equality against the companion constants. A menu text that
        // differs by one character, or a command with no branch, matches nothing, and the tap does
        // nothing.
        when (selectedCommand) {
            /*
             * ラベル挿入
             */
            // Text(Label)
            // Caption(Label)
            // MultiLineText(Label)
            // Number(Label)
            // Counter(Label)
            // Date(Label)
            // Time(Label)
            // DateTime(Label)
            // Audio(Label)
            // Video(Label)
            // Image(Label)
            Companion.textLabel,
            Companion.captionLabel,
            Companion.multiLineTextLabel,
            Companion.numberLabel,
            Companion.counter,
            Companion.dateLabel,
            Companion.timeLabel,
            Companion.dateTimeLabel,
            Companion.audioLabel,
            Companion.videoLabel,
            Companion.multimediaLabel -> {
                // Insertion needs a position after the head row and below the count. With
                // commandListCount 5, positions 1 to 4 pass and 0 or 5 are ignored. This upper
                // bound is one row looser than the one the format commands use.
                if (position != 0 && position < commandListCount) {
                    // The position is stored under the key held by itemPosition, whose text is
                    // "commandListCount", so the receiving dialog has to read that key.
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    // The theme is added as a plain string. A null colorTheme is stored as a null
                    // entry rather than left out.
                    bundle.putString("currentColorTheme", colorTheme)
                    // apply sets the arguments before show, so they are in place when the dialog
                    // is created.
                    val dialog = AppendLabelDialog().apply { arguments = bundle }
                    // The next dialog is shown through the same manager that holds the list
                    // dialog, and only then is the list dialog dismissed.
                    dialog.show(fragment.parentFragmentManager, null)
                    // The safe call means that if the list dialog has no Dialog, the new dialog
                    // still appears and nothing else happens.
                    fragment.dialog?.dismiss()
                }
            }
            // Map(Label)
            Companion.mapLabel -> {
                // Same bounds as the other label commands. The map flag is tested only after the
                // position passes.
                if (position != 0
                    && position < commandListCount
                ) {
                    // Only an explicit false blocks Map(Label). A null mapFlag counts as enabled.
                    // The early return leaves the menu open.
                    if (mapFlag == false) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    // Builds the same bundle and hand-off as the other label commands, but sets
                    // arguments directly instead of through apply.
                    val dialog = AppendLabelDialog()
                    dialog.arguments = bundle
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // Figure(File)
            Companion.figureFileName -> {
                // Unlike every other command, Figure(File) has no position check. On API 33 and up
                // the photo picker opens straight away, limited to images. Each path casts
                // commandListFigureImportListener to MainActivity, so that listener must be the
                // MainActivity to reach its launchers.
                if (Build.VERSION.SDK_INT >= 33) {
                    // 画像選択アプリ起動
                    (fragment.commandListFigureImportListener as MainActivity).activityResultLauncherCommandListFigureImport
                        .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    // Checking the read external storage permission.
                    if ((fragment.commandListFigureImportListener as MainActivity).checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED) {
                        // Permission is granted.

                        // 画像選択アプリ起動
                        (fragment.commandListFigureImportListener as MainActivity).activityResultLauncherCommandListFigureImport
                            .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else {
                        // Request the read external storage permission.
                        (fragment.commandListFigureImportListener as MainActivity).requestPermissionReadExternalStorage
                            .launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
                // Runs on every path of this branch, including the one that only requests
                // READ_EXTERNAL_STORAGE. The menu therefore closes even when no picker has opened
                // yet.
                fragment.dialog?.dismiss()
            }
            /*
             * リスト挿入系
             */
            // ダイアログ作成
            Companion.listValues2 -> {
                // List commands use the same bounds as label insertion. With count 5, positions 1
                // to 4 are accepted.
                if (position != 0 && position < commandListCount) {
                    // currentList carries listValues so the option dialog starts from the current
                    // list. The cast needs listValues to be non-null whenever a List command is
                    // tapped.
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position,
                        Companion.currentList to listValues as ArrayList<String>)
                    bundle.putString("currentColorTheme", colorTheme)
                    // List(1 Option) always opens the one-option dialog, whatever listValues.size
                    // is.
                    val dialog = AppendOneOptionDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(fragment.parentFragmentManager, null)
                    // Dismisses only after a dialog was shown. When the bounds check fails, the
                    // menu stays open.
                    fragment.dialog?.dismiss()
                }
            }
            // Same as List(1 Option) but opens AppendTwoOptionsDialog.
            Companion.listValues4 -> {
                // The dialog class is fixed by the command text, not by the number of entries in
                // listValues. SubList below is the branch that picks by size.
                if (position != 0 && position < commandListCount) {
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position,
                        Companion.currentList to listValues as ArrayList<String>)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = AppendTwoOptionsDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // Same as List(1 Option) but opens AppendThreeOptionsDialog.
            Companion.listValues6 -> {
                // Same bounds and bundle keys as the other fixed List commands. Only the dialog
                // class changes.
                if (position != 0 && position < commandListCount) {
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position,
                        Companion.currentList to listValues as ArrayList<String>)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = AppendThreeOptionsDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // Same as List(1 Option) but opens AppendFourOptionsDialog.
            Companion.listValues8 -> {
                // Four options is the largest fixed list dialog. No fixed command goes beyond it.
                if (position != 0 && position < commandListCount) {
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position,
                        Companion.currentList to listValues as ArrayList<String>)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = AppendFourOptionsDialog().apply {
                        arguments = bundle
                    }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // ダイアログ作成(リストの要素数に応じて切替)
            Companion.subList -> {
                // A missing or empty list is rejected here, so the tap is ignored.
                if (position != 0 && position < commandListCount
                    && ((listValues != null) && (listValues.size != 0))
                ) {
                    // Checked after the list test. Only false blocks, and null counts as enabled.
                    // Either way the return keeps the menu open.
                    if (subListFlag == false) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position,
                        Companion.currentList to listValues as ArrayList<String>)
                    bundle.putString("currentColorTheme", colorTheme)
                    // listValues is already known non-null from the condition above, so its size
                    // is read directly.
                    val size = listValues.size
                    // The dialog follows the list size. For example, three entries open
                    // AppendThreeOptionsDialog. Sizes of five or more match no branch, so no
                    // dialog is shown and the menu is not dismissed.
                    if (size == 1) {
                        val dialog = AppendOneOptionDialog().apply {
                            arguments = bundle
                        }
                        dialog.show(fragment.parentFragmentManager, null)
                        fragment.dialog?.dismiss()
                    } else if (size == 2) {
                        val dialog = AppendTwoOptionsDialog().apply {
                            arguments = bundle
                        }
                        dialog.show(fragment.parentFragmentManager, null)
                        fragment.dialog?.dismiss()
                    } else if (size == 3) {
                        val dialog = AppendThreeOptionsDialog().apply {
                            arguments = bundle
                        }
                        dialog.show(fragment.parentFragmentManager, null)
                        fragment.dialog?.dismiss()
                    } else if (size == 4) {
                        // Four entries is the largest size this branch handles.
                        val dialog = AppendFourOptionsDialog().apply {
                            arguments = bundle
                        }
                        dialog.show(fragment.parentFragmentManager, null)
                        fragment.dialog?.dismiss()
                    }
                }
            }
            /*
             * レイアウト変更系
             */
            // LabelStyleNormal
            Companion.typefaceNormal -> {
                // Format commands need a position from 1 to commandListCount - 2. With count 5,
                // positions 1 to 3 pass, so one more trailing row is excluded than for insertions.
                if (position != 0 && position < commandListCount - 1) {
                    // A false styleFlag disables all three style commands together. A null
                    // styleFlag lets them through.
                    if (styleFlag == false) return
                    // Choosing the style already in effect at this spot returns early and leaves
                    // the menu open. A null styleValue never matches, so any style may then be
                    // chosen.
                    if (styleValue == Companion.styleValueNormal) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    // Every format, mode, page-break and reset command opens
                    // CommandDialogFragment. Only the command text in the bundle tells these
                    // requests apart.
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelStyleItalic
            Companion.typefaceItalic -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (styleFlag == false) return
                    // Same guard with the italic value. For example, styleValue "Italic" with
                    // LabelStyleItalic does nothing, while LabelStyleBold still proceeds.
                    if (styleValue == Companion.styleValueItalic) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelStyleBold
            Companion.typefaceBold -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (styleFlag == false) return
                    // The bold guard compares against "Bold", the value text, not the command text
                    // "LabelStyleBold".
                    if (styleValue == Companion.styleValueBold) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelSizeSmall
            Companion.textSizeSmall -> {
                if (position != 0 && position < commandListCount - 1) {
                    // A false sizeFlag gates all four size commands the same way.
                    if (sizeFlag == false) return
                    // Equality with the current size skips the dialog. sizeValue "Small" blocks
                    // LabelSizeSmall but not LabelSizeMedium.
                    if (sizeValue == Companion.sizeValueSmall) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelSizeMedium
            Companion.textSizeMedium -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (sizeFlag == false) return
                    // Same skip rule for the medium size value "Medium".
                    if (sizeValue == Companion.sizeValueMedium) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelSizeLarge
            Companion.textSizeLarge -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (sizeFlag == false) return
                    // Same skip rule for the large size value "Large".
                    if (sizeValue == Companion.sizeValueLarge) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelSizeXlarge
            Companion.textSizeXlarge -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (sizeFlag == false) return
                    // The value text is "Xlarge" while the command is "LabelSizeXlarge". Both must
                    // keep this exact casing for the matches to work.
                    if (sizeValue == Companion.sizeValueXLarge) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelColorBlack
            Companion.textColorBlack -> {
                if (position != 0 && position < commandListCount - 1) {
                    // A false colorFlag disables all four text color commands together.
                    if (colorFlag == false) return
                    // Comparing with the current text color keeps the same color from being
                    // applied twice at one spot. A null colorValue never blocks.
                    if (colorValue == Companion.colorValueBlack) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelColorRed
            Companion.textColorRed -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (colorFlag == false) return
                    // Same color guard with "Red".
                    if (colorValue == Companion.colorValueRed) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelColorBlue
            Companion.textColorBlue -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (colorFlag == false) return
                    // Same color guard with "Blue".
                    if (colorValue == Companion.colorValueBlue) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // LabelColorGray
            Companion.textColorGray -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (colorFlag == false) return
                    // Same color guard with "Gray".
                    if (colorValue == Companion.colorValueGray) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // BackgroundColorWhite
            Companion.backgroundColorWhite -> {
                if (position != 0 && position < commandListCount - 1) {
                    // A false backgroundFlag disables all six background commands.
                    if (backgroundFlag == false) return
                    // The same-value skip applies to backgrounds too. backgroundValue "White"
                    // blocks BackgroundColorWhite only.
                    if (backgroundValue == Companion.backgroundValueWhite) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // BackgroundColorLightYellow
            Companion.backgroundColorLightYellow -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (backgroundFlag == false) return
                    // Same background guard with "LightYellow".
                    if (backgroundValue == Companion.backgroundValueLightYellow) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // BackgroundColorLightGreen
            Companion.backgroundColorLightGreen -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (backgroundFlag == false) return
                    // Same background guard with "LightGreen".
                    if (backgroundValue == Companion.backgroundValueLightGreen) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // BackgroundColorLightBlue
            Companion.backgroundColorLightBlue -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (backgroundFlag == false) return
                    // Same background guard with "LightBlue".
                    if (backgroundValue == Companion.backgroundValueLightBlue) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // BackgroundColorLightPink
            Companion.backgroundColorLightPink -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (backgroundFlag == false) return
                    // Same background guard with "LightPink".
                    if (backgroundValue == Companion.backgroundValueLightPink) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // BackgroundColorLightGray
            Companion.backgroundColorLightGray -> {
                if (position != 0 && position < commandListCount - 1) {
                    if (backgroundFlag == false) return
                    // Same background guard with "LightGray".
                    if (backgroundValue == Companion.backgroundValueLightGray) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // MultiMode(先頭位置のみ)
            Companion.multiMode -> {
                // Mode commands accept only the head row, the opposite of every other position
                // check here. They have no flag or current-value test.
                if (position == 0) {
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // SingleMode(先頭位置のみ)
            Companion.singleMode -> {
                // SingleMode follows the same head-row-only rule. Both modes can be chosen again
                // even if already active.
                if (position == 0) {
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // PageBreak
            Companion.pageBreak -> {
                if (position != 0 && position < commandListCount - 1) {
                    // PageBreak has no current-value check, so it can be chosen again at the same
                    // spot as long as pageBreakFlag is not false.
                    if (pageBreakFlag == false) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
            // ResetFormat
            Companion.resetFormat -> {
                if (position != 0 && position < commandListCount - 1) {
                    // ResetFormat likewise has no value check. Only a false resetFlag blocks it,
                    // within the format-command bounds.
                    if (resetFlag == false) return
                    val bundle = bundleOf(
                        Companion.selectedCommand to selectedCommand,
                        Companion.itemPosition to position)
                    bundle.putString("currentColorTheme", colorTheme)
                    val dialog = CommandDialogFragment().apply { arguments = bundle }
                    dialog.show(fragment.parentFragmentManager, null)
                    fragment.dialog?.dismiss()
                }
            }
        }
    }

    /**
     * The constants are private, so the menu texts and bundle keys are defined only here. Command
     * strings must equal the adapter items exactly for any branch to match.
     */
    companion object {
        // selectedCommandの名称取得
        private const val selectedCommand = "selectedCommand"
        // アイテム位置
        private const val itemPosition = "commandListCount"
        // コメントリスト
        private const val currentList = "currentList"

        // コメント名(文字列)定義
        // ラベル挿入系
        private const val textLabel = "Text(Label)"
        /**
         * The order of these constants has no effect, because only their values are compared.
         */
        private const val counter = "Counter(Label)"
        private const val dateLabel = "Date(Label)"
        private const val timeLabel = "Time(Label)"
        private const val dateTimeLabel = "DateTime(Label)"
        private const val captionLabel = "Caption(Label)"
        private const val multiLineTextLabel = "MultiLineText(Label)"
        private const val numberLabel = "Number(Label)"
        private const val videoLabel = "Video(Label)"
        private const val audioLabel = "Audio(Label)"
        private const val mapLabel = "Map(Label)"
        /**
         * The constant named multimediaLabel holds the text "Image(Label)".
         */
        private const val multimediaLabel = "Image(Label)"
        // リスト挿入系(ダイアログ表示用)
        private const val listValues2 = "List(1 Option)"
        private const val listValues4 = "List(2 Options)"
        private const val listValues6 = "List(3 Options)"
        private const val listValues8 = "List(4 Options)"
        /**
         * SubList is the only list command whose dialog is chosen from listValues.size.
         */
        private const val subList = "SubList(Values)"
        // 画像系
        private const val figureFileName = "Figure(File)"
        // 変更系
        private const val textSizeSmall = "LabelSizeSmall"
        /**
         * Size commands pair with the size value strings below. For example, LabelSizeMedium is
         * skipped when sizeValue is "Medium".
         */
        private const val textSizeMedium = "LabelSizeMedium"
        private const val textSizeLarge = "LabelSizeLarge"
        private const val textSizeXlarge = "LabelSizeXlarge"
        /**
         * Style commands pair with the style value strings Normal, Italic and Bold.
         */
        private const val typefaceNormal = "LabelStyleNormal"
        private const val typefaceItalic = "LabelStyleItalic"
        private const val typefaceBold = "LabelStyleBold"
        private const val textColorBlack = "LabelColorBlack"
        private const val textColorRed = "LabelColorRed"
        private const val textColorBlue = "LabelColorBlue"
        private const val textColorGray = "LabelColorGray"
        /**
         * Background commands pair with value strings that drop the "BackgroundColor" prefix.
         * BackgroundColorLightYellow checks against "LightYellow".
         */
        private const val backgroundColorWhite = "BackgroundColorWhite"
        private const val backgroundColorLightYellow = "BackgroundColorLightYellow"
        private const val backgroundColorLightGreen = "BackgroundColorLightGreen"
        private const val backgroundColorLightBlue = "BackgroundColorLightBlue"
        private const val backgroundColorLightPink = "BackgroundColorLightPink"
        private const val backgroundColorLightGray = "BackgroundColorLightGray"
        /**
         * MultiMode and SingleMode are the only commands accepted at position 0.
         */
        private const val multiMode = "MultiMode"
        private const val singleMode = "SingleMode"
        private const val resetFormat = "ResetFormat"

        /**
         * PageBreak and ResetFormat have no matching value constant, because their branches check
         * only a flag.
         */
        private const val pageBreak = "PageBreak"

        // コメントでの変更要素名定義
        private const val sizeValueSmall = "Small"
        /**
         * These value strings are compared with sizeValue, styleValue, colorValue and
         * backgroundValue, so they must match the text the caller passes in exactly.
         */
        private const val sizeValueMedium = "Medium"
        private const val sizeValueLarge = "Large"
        private const val sizeValueXLarge = "Xlarge"
        private const val styleValueBold = "Bold"
        private const val styleValueNormal = "Normal"
        private const val styleValueItalic = "Italic"
        /**
         * Text color values are the command names without the "LabelColor" prefix.
         */
        private const val colorValueBlack = "Black"
        private const val colorValueRed = "Red"
        private const val colorValueBlue = "Blue"
        private const val colorValueGray = "Gray"
        /**
         * Background values are the command names without the "BackgroundColor" prefix. Each one
         * is used in exactly one skip check.
         */
        private const val backgroundValueWhite = "White"
        private const val backgroundValueLightYellow = "LightYellow"
        private const val backgroundValueLightGreen = "LightGreen"
        private const val backgroundValueLightBlue = "LightBlue"
        private const val backgroundValueLightPink = "LightPink"
        private const val backgroundValueLightGray = "LightGray"
    }
}
