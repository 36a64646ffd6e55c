/*
 * A function over command strings with two behaviours chosen by kind. Kind 0 sorts a command's
 * parsed type into two FlagHolder flags, and any other kind formats the command and collects it in
 * a list. The constructor takes target and source before kind.
 */
package app.ui;

import selvevel.inagakih.customin.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTypeHandler implements Function1 {
    public final int kind;
    public final Serializable target;
    public final Serializable source;

    public ItemTypeHandler(Serializable target, Serializable source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                String commandStr = (String) obj;
                v3.f_2.e(commandStr, "it");
                String commandName = AppUtils.parseCommandType(commandStr);
                // target's flag is overwritten on every call, so it reflects only the last
                // command: true for the fifteen listed types and false for anything else.
                boolean widthCap;
                switch (commandName) {
                    case "Caption":
                    case "Counter":
                    case "Number":
                    case "DateTime":
                    case "Date":
                    case "Time":
                    case "Text":
                    case "MultiLineText":
                    case "Figure":
                    case "Map":
                    case "Image":
                    case "Audio":
                    case "Video":
                    case "List":
                    case "SubList":
                        widthCap = true;
                        break;
                    default:
                        widthCap = false;
                        break;
                }
                ((internal.FlagHolder) target).flag = widthCap;
                // source's flag is only ever set, never cleared, so across calls it stays true
                // once any command has one of these thirteen types. Caption and Figure are the two
                // types from the first list that leave it alone.
                commandName = AppUtils.parseCommandType(commandStr);
                switch (commandName) {
                    case "Number":
                    case "Counter":
                    case "DateTime":
                    case "Date":
                    case "Time":
                    case "Text":
                    case "MultiLineText":
                    case "Map":
                    case "Image":
                    case "Audio":
                    case "Video":
                    case "List":
                    case "SubList":
                        ((internal.FlagHolder) source).flag = true;
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                String commandStr = (String) obj;
                v3.f_2.e(commandStr, "it");
                // source must be a C3.c_2 whose field i holds a String; the formatted result is
                // appended to target, an ArrayList, once per call.
                String formatted = AppUtils.formatCommand(commandStr, (String) ((C3.c_2) source).i);
                ((ArrayList) target).add(formatted);
                return Unit.INSTANCE;
            }
        }
    }
}
