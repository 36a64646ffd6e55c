package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds each line of a record file read in the chosen charset to the list, with a byte order mark
 * at the start of the text removed.
 */
public final class CharsetLineCollector implements Function1<String, Unit> {
    public final ArrayList list;
    public final C3.c_2 charset;
    public final int mode;

    public CharsetLineCollector(ArrayList list, C3.c_2 charset, int mode) {
        this.list = list;
        this.charset = charset;
        this.mode = mode;
    }

    /**
     * Called once per line, so the list gains one entry per line, in reading order.
     */
    @Override
    public final Unit invoke(String line) {
        this.list.add(RecordDatabaseKt.removeByteOrderMark(line, (String) this.charset.i));
        return Unit.INSTANCE;
    }
}
