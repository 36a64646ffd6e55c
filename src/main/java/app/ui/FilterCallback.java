/*
 * A Kotlin one-argument callback whose behaviour depends on mode. Mode 0 is fed one command string
 * per call: it counts calls and sets two FlagHolder flags from the parsed command type. Any other
 * mode applies a substring filter to the SubActivity's records. It stores the filter text and
 * saves it under currentFilterTextSub. It then rebuilds recordIds and selects the last matching
 * record. It pushes that record's values to the view model's LiveData, updates the center button
 * label and reports the result in a snackbar. What target, flags and holder must be depends on
 * mode, so the constructor arguments have to match the chosen mode.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import selvevel.inagakih.customin.SubActivity;

import selvevel.inagakih.customin.databinding.ActivitySubBinding;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import androidx.lifecycle.MutableLiveData;

public final class FilterCallback implements Function1 {

    /**
     * 0 selects the command-type branch, and every other value selects the filter branch.
     */
    public final int mode;
    /**
     * In mode 0 this is a CounterHolder; otherwise it is the SubActivity being filtered.
     */
    public final Object target;
    /**
     * In mode 0 this is a FlagHolder that is overwritten on each call. Otherwise it is a
     * LinkedHashMap of record id to text, used only to test whether any record matches.
     */
    public final Serializable flags;
    /**
     * In mode 0 this is a FlagHolder that is only ever set to true; otherwise it is the
     * SharedPreferences that receives the filter text.
     */
    public final Object holder;

    public FilterCallback(Object obj, Serializable serializable, Object obj2, int i) {
        this.mode = i;
        this.target = obj;
        this.flags = serializable;
        this.holder = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.holder;
        Serializable serializable = this.flags;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                runtime.CounterHolder counter = (runtime.CounterHolder) obj3;
                // Counts every command passed in, whatever its type.
                counter.count++;
                boolean z;
                // The first flag is overwritten on each call, so it reflects only the latest
                // command. It is true for these fifteen types, which include Caption and Figure,
                // and false for anything else.
                switch (AppUtils.parseCommandType(it2)) {
                    case "Caption":
                    case "Image":
                    case "Video":
                    case "Audio":
                    case "Text":
                    case "Date":
                    case "Time":
                    case "DateTime":
                    case "Number":
                    case "MultiLineText":
                    case "List":
                    case "Map":
                    case "Counter":
                    case "SubList":
                    case "Figure":
                        z = true;
                        break;
                    default:
                        z = false;
                        break;
                }
                ((internal.FlagHolder) serializable).flag = z;
                // The second flag is sticky. Once a command of one of these thirteen types is seen
                // (the list above without Caption and Figure), it stays true, because no branch
                // sets it back to false.
                switch (AppUtils.parseCommandType(it2)) {
                    case "Number":
                    case "MultiLineText":
                    case "List":
                    case "Map":
                    case "Counter":
                    case "SubList":
                    case "Date":
                    case "DateTime":
                    case "Time":
                    case "Text":
                    case "Image":
                    case "Video":
                    case "Audio":
                        ((internal.FlagHolder) obj2).flag = true;
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            default:
                String newFilterTextSub = (String) obj;
                Intrinsics.checkNotNullParameter(newFilterTextSub, "newFilterTextSub");
                SubActivity subActivity = (SubActivity) obj3;
                // The new text is stored on the activity before matching, and the loops below read
                // it back from there.
                subActivity.currentFilterTextSub = newFilterTextSub;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) serializable).entrySet()) {
                    String value = (String) entry.getValue();
                    String str = subActivity.currentFilterTextSub;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                        throw null;
                    }
                    // Case-sensitive substring test; an empty filter text matches every entry.
                    if (StringsKt.contains(value, str, false)) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                boolean empty = CollectionsKt.toList(linkedHashMap.keySet()).isEmpty();
                LinkedHashMap recordTexts = subActivity.recordTexts;
                // When no entry of the passed map matches, the filter is reset to the empty string
                // and saved. Every record in recordTexts becomes navigable again, and an error
                // snackbar is shown instead of a count.
                if (empty) {
                    subActivity.currentFilterTextSub = "";
                    SharedPreferences.Editor editor = ((SharedPreferences) obj2).edit();
                    String currentFilterTextSub = subActivity.currentFilterTextSub;
                    if (currentFilterTextSub == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                        throw null;
                    }
                    editor.putString("currentFilterTextSub", currentFilterTextSub);
                    editor.apply();
                    subActivity.recordIds = CollectionsKt.toList(recordTexts.keySet());
                    // Selects the last id in recordTexts insertion order; last() throws on an
                    // empty list, so recordTexts must hold at least one record.
                    subActivity.currentRecordId = ((Number) CollectionsKt.last(subActivity.recordIds)).intValue();
                    MutableLiveData c = subActivity.getViewModel().getRecordListLiveData();
                    String str5222 = subActivity.dbFileName;
                    Intrinsics.checkNotNull(str5222);
                    // Loads the selected record's column values from the named database file and
                    // publishes them to LiveData observers.
                    c.setValue(AppUtils.readRecordValues(subActivity.currentRecordId, subActivity, str5222, subActivity.columnIndexes));
                    subActivity.updateDbFileTimestamps(subActivity, false);
                    TextView textView = subActivity.centerButton;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                        throw null;
                    }
                    String displayText = (String) subActivity.recordDisplayTexts.get(subActivity.currentRecordId);
                    // The button label is the record's display text with its spaces normalized and
                    // trimmed; a missing entry sets the text to null.
                    textView.setText(displayText != null ? StringsKt.trim(AppUtils.normalizeSpaces(displayText)).toString() : null);
                    ActivitySubBinding activitySubBinding = subActivity.binding;
                    if (activitySubBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) activitySubBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                    AppUtils.showSnackbar(coordinatorLayout, "Error! Filter Failed.");
                } else {
                    // A match was found, so the filter text is kept and saved for later sessions.
                    SharedPreferences.Editor editor2 = ((SharedPreferences) obj2).edit();
                    String currentFilterTextSub2 = subActivity.currentFilterTextSub;
                    if (currentFilterTextSub2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                        throw null;
                    }
                    editor2.putString("currentFilterTextSub", currentFilterTextSub2);
                    editor2.apply();
                    LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                    // The navigable ids come from recordTexts. For example, filter "ab" over {1: "
                    // 1: ab", 2: "  2: cd", 3: "  3: abc"} gives recordIds [1, 3], selects record
                    // 3 and shows "Filter: 2/3".
                    for (Map.Entry entry2 : (Set<Map.Entry>) recordTexts.entrySet()) {
                        String value = (String) entry2.getValue();
                        String str6 = subActivity.currentFilterTextSub;
                        if (str6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentFilterTextSub");
                            throw null;
                        }
                        if (StringsKt.contains(value, str6, false)) {
                            linkedHashMap2.put(entry2.getKey(), entry2.getValue());
                        }
                    }
                    subActivity.recordIds = CollectionsKt.toList(linkedHashMap2.keySet());
                    subActivity.currentRecordId = ((Number) CollectionsKt.last(subActivity.recordIds)).intValue();
                    MutableLiveData c2 = subActivity.getViewModel().getRecordListLiveData();
                    String str7 = subActivity.dbFileName;
                    Intrinsics.checkNotNull(str7);
                    c2.setValue(AppUtils.readRecordValues(subActivity.currentRecordId, subActivity, str7, subActivity.columnIndexes));
                    subActivity.updateDbFileTimestamps(subActivity, false);
                    TextView textView2 = subActivity.centerButton;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("centerButton");
                        throw null;
                    }
                    String displayText2 = (String) subActivity.recordDisplayTexts.get(subActivity.currentRecordId);
                    textView2.setText(displayText2 != null ? StringsKt.trim(AppUtils.normalizeSpaces(displayText2)).toString() : null);
                    ActivitySubBinding activitySubBinding2 = subActivity.binding;
                    if (activitySubBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) activitySubBinding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "getRoot(...)");
                    // The snackbar shows the matching count over the total record count.
                    AppUtils.showSnackbar(coordinatorLayout2, "Filter: " + subActivity.recordIds.size() + "/" + recordTexts.keySet().size());
                }
                return Unit.INSTANCE;
        }
    }
}
