/*
 * Acts as a per-line callback that appends to a shared list. Mode 0 stores the raw line string.
 * Mode 1 turns the line into a CommandListCellData row. Any other mode stores the line after
 * removeByteOrderMark with "UTF-8". Every call returns Unit, so only the side effect on the list
 * matters.
 */
package app.ui;

import kotlin.Unit;
import runtime.KotlinIntrinsics;
import text.StringUtils;

import selvevel.inagakih.customin.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;

public final class LineCollector implements Function1 {
    // Selects which of the combined behaviours this instance runs.
    public final int mode;
    public final ArrayList results;

    public LineCollector(int mode, ArrayList arrayList) {
        this.mode = mode;
        this.results = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unitValue;
        int mode = this.mode;
        ArrayList arrayList = this.results;
        String commandLineData = (String) obj;
        switch (mode) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(commandLineData, "it");
                arrayList.add(commandLineData);
                unitValue = Unit.INSTANCE;
                break;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(commandLineData, "it");
                // Lines whose command type is "Figure" are shown as "Figure(<display name>)"; all
                // other lines are shown unchanged.
                String nameData = RecordDatabaseKt.parseCommandType(commandLineData).equals("Figure")
                        ? "Figure(" + RecordDatabaseKt.getDisplayName(commandLineData) + ")"
                        : commandLineData;
                // The index comes from the list's current size plus one, padded to two digits.
                // Eight existing rows give "09:" followed by the type, and the 100th row gives
                // "100:". Correct numbering assumes this collector adds every entry to the list.
                String indexLabel = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(arrayList.size() + 1)}, 1))
                        + ":" + RecordDatabaseKt.parseCommandType(commandLineData);
                // Contents appear only when the basic command type is non-empty. The prefix is
                // "File:" for lines starting with "Figure" and "Label:" otherwise.
                String contentsList = RecordDatabaseKt.getBasicCommandType(commandLineData).length() > 0
                        ? (StringUtils.startsWith(commandLineData, "Figure") ? "File:" : "Label:").concat(RecordDatabaseKt.getDisplayName(commandLineData))
                        : "";
                // Up to four parameters are shown, each prefixed by listTypeSuffix and its 1-based
                // number. A line with two parameters fills parameter1 and parameter2 and leaves
                // parameter3 and parameter4 as "".
                String parameter1 = RecordDatabaseKt.getCommandParameters(commandLineData).size() >= 1
                        ? RecordDatabaseKt.listTypeSuffix(commandLineData) + "1:" + RecordDatabaseKt.getCommandParameters(commandLineData).get(0)
                        : "";
                String parameter2 = RecordDatabaseKt.getCommandParameters(commandLineData).size() >= 2
                        ? RecordDatabaseKt.listTypeSuffix(commandLineData) + "2:" + RecordDatabaseKt.getCommandParameters(commandLineData).get(1)
                        : "";
                String parameter3 = RecordDatabaseKt.getCommandParameters(commandLineData).size() >= 3
                        ? RecordDatabaseKt.listTypeSuffix(commandLineData) + "3:" + RecordDatabaseKt.getCommandParameters(commandLineData).get(2)
                        : "";
                String parameter4 = RecordDatabaseKt.getCommandParameters(commandLineData).size() >= 4
                        ? RecordDatabaseKt.listTypeSuffix(commandLineData) + "4:" + RecordDatabaseKt.getCommandParameters(commandLineData).get(3)
                        : "";
                arrayList.add(new CommandListCellData(nameData, indexLabel, contentsList, parameter1, parameter2, parameter3, parameter4));
                unitValue = Unit.INSTANCE;
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter(commandLineData, "it");
                arrayList.add(RecordDatabaseKt.removeByteOrderMark(commandLineData, "UTF-8"));
                unitValue = Unit.INSTANCE;
                break;
        }
        return unitValue;
    }
}
