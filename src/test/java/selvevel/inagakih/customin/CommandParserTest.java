/*
 * Feeds command lines to CommandParser and checks errorMessage, warningMessage, hasWarning and the
 * per-item lists it fills. Errors are exact strings naming the 1-based column of the offending
 * item, while warnings carry no column and leave errorMessage empty. repeat builds the long lines
 * that reach the app limits and the free edition's lower limits, and assertError puts the command
 * line in the failure message, so a failing case names itself.
 */
package selvevel.inagakih.customin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.CommandParser;

/** CommandParser's rules, with the free edition's resources. */
@RunWith(RobolectricTestRunner.class)
public class CommandParserTest {

    private static CommandParser parse(String commandLine) {
        // Splits on commas only, so none of the command lines used here puts a comma inside an
        // argument.
        return new CommandParser(RuntimeEnvironment.getApplication(), commandLine, Arrays.asList(commandLine.split(",")));
    }

    private static String repeat(String command, int times) {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= times; i++) {
            // Each copy gets a leading comma and has '#' replaced by its 1-based index, e.g.
            // repeat("o#", 3) gives ",o1,o2,o3".
            builder.append(',').append(command.replace("#", String.valueOf(i)));
        }
        return builder.toString();
    }

    private static void assertError(String expected, String commandLine) {
        // The command line goes in as the assertion message.
        assertEquals(commandLine, expected, parse(commandLine).errorMessage);
    }

    @Test
    public void commandLineErrors() {
        // The empty item between the two commas is column 2.
        assertError("Error! Blank Command Item Found. Column:2", "MultiMode,,Text(a)");
        // The first item must be MultiMode or SingleMode.
        assertError("Error! Identification Command. Column:1", "LabelSizeLarge,Text(a)");
        // A second mode command later in the line is rejected at its own column.
        assertError("Error! Identification Command. Column:3", "MultiMode,Text(a),SingleMode,Text(b)");
        // Caption alone is not an input command.
        assertError("Error! No Input Command Found.", "MultiMode,Caption(x)");
        assertError("Error! No Input/Display Command On Last.", "MultiMode,Text(a),PageBreak");
        // An undefined command in the last place fails the same way as a format command there.
        assertError("Error! No Input/Display Command On Last.", "MultiMode,Text(a),Foo(b)");
        // Only jpg and png extensions pass; jpeg does not, and the check ignores case, since
        // photo.JPG passes below.
        assertError("Error! Figure File Must Be JPG/PNG. Column:2", "MultiMode,Figure(map.jpeg),Text(a)");
        // An argument of only a space counts as an argument error.
        assertError("Error! Argument Error. Column:2", "MultiMode,Figure( ),Text(a)");
        assertError("", "MultiMode,Figure(photo.JPG),Text(a)");
    }

    @Test
    public void listAndSubListErrors() {
        // An empty option list, three bars in a row, a second || label separator and a blank
        // option are each argument errors at the List's column.
        assertError("Error! Argument Error. Column:2", "MultiMode,List()");
        assertError("Error! Argument Error. Column:2", "MultiMode,List(a|||b)");
        assertError("Error! Argument Error. Column:2", "MultiMode,List(L||a||b)");
        assertError("Error! Argument Error. Column:2", "MultiMode,List(a| |b)");
        assertError("Error! Duplicate Options In List. Column:2", "MultiMode,List(a|a)");
        assertError("Error! No List Found Before SubList. Column:2", "MultiMode,SubList(x)");
        // Two options against one SubList value is a mismatch, reported at the SubList's column 3.
        assertError("Error! Size Mismatch: List - SubList. Column:3", "MultiMode,List(a|b),SubList(x)");
    }

    @Test
    public void appLimitsAreErrors() {
        // MultiMode plus 128 Text items makes 129 items; this error names column 1 rather than the
        // item that overflows.
        assertError("Error! Exceed App Limit: Command Item. Column:1", "MultiMode" + repeat("Text()", 128));
        // Four maps pass, and the fifth, at column 6, is the error.
        assertError("Error! Exceed App Limit: Map(Label). Column:6", "MultiMode" + repeat("Map()", 5));
        // The List is column 2 and the SubLists are columns 3 to 19, so the seventeenth SubList
        // fails; sixteen pass.
        assertError("Error! Too Much SubList. Column:19", "MultiMode,List(a)" + repeat("SubList(x)", 17));
        // "o" plus o1 to o128 joined by bars makes 129 options, one past the limit.
        assertError("Error! Exceed App Limit: List(Options). Column:2", "MultiMode,List(o" + repeat("o#", 128).replace(",", "|") + ")");
        // The largest passing case: 128 options and sixteen SubLists of 128 values each.
        assertError("", "MultiMode,List(o" + repeat("o#", 127).replace(",", "|") + ")" + repeat("SubList(x)", 16).replace("x", "v" + repeat("v#", 127).replace(",", "|")));
    }

    @Test
    public void freeEditionLimitsAreWarnings() {
        // Sixteen items in all, MultiMode included, give no warning; one more Text does.
        CommandParser parser = parse("MultiMode" + repeat("Text()", 15));
        assertEquals("", parser.warningMessage);
        assertFalse(parser.hasWarning);

        // Each case parses without error yet warns: seventeen items, two maps, or five options.
        String[][] cases = {
                {"MultiMode" + repeat("Text()", 16), "Warning! Exceed Limit: Command Item."},
                {"MultiMode,Map(),Map()", "Warning! Exceed Limit: Map(Label)."},
                {"MultiMode,List(a|b|c|d|e)", "Warning! Exceed Limit: List(Options)."},
        };
        for (String[] c : cases) {
            parser = parse(c[0]);
            assertEquals("", parser.errorMessage);
            assertEquals(c[1], parser.warningMessage);
            assertTrue(parser.hasWarning);
        }

        // An undefined command is kept and only reported; it does not make the file read-only.
        parser = parse("MultiMode,Foo(x),Text()");
        assertEquals("", parser.errorMessage);
        assertEquals("Warning! Undefined Command Item Found.", parser.warningMessage);
        assertFalse(parser.hasWarning);
        // Foo(x) is not listed as an item, so only Text at column 3 remains.
        assertEquals(Arrays.asList("3"), parser.itemColumns);
    }

    @Test
    public void formatCommandsApplyToTheFollowingItems() {
        // The lower-case labelcolorred is accepted and stored in its canonical spelling.
        CommandParser parser = parse("SingleMode,LabelSizeLarge,labelcolorred,BackgroundColorLightPink,LabelStyleBold,Text(a),"
                + "PageBreak,ResetFormat,Number(b),Caption()");

        assertEquals("", parser.errorMessage);
        assertTrue(parser.singleMode);
        assertFalse(parser.multiMode);
        // PageBreak at 7 and ResetFormat at 8 are format commands, so the items sit at 6, 9 and
        // 10.
        assertEquals(Arrays.asList("6", "9", "10"), parser.itemColumns);
        assertEquals(Arrays.asList("Text", "Number", "Caption"), parser.itemTypes);
        // An empty Caption() is stored as a single space.
        assertEquals(Arrays.asList("a", "b", " "), parser.itemValues);
        // ResetFormat brings back Medium, Normal, Black and White for Number and for every item
        // after it.
        assertEquals(Arrays.asList("LabelSizeLarge", "LabelSizeMedium", "LabelSizeMedium"), parser.labelSizes);
        assertEquals(Arrays.asList("LabelStyleBold", "LabelStyleNormal", "LabelStyleNormal"), parser.labelStyles);
        assertEquals(Arrays.asList("LabelColorRed", "LabelColorBlack", "LabelColorBlack"), parser.labelColors);
        assertEquals(Arrays.asList("BackgroundColorLightPink", "BackgroundColorWhite", "BackgroundColorWhite"), parser.backgroundColors);
        // ResetFormat keeps the pending page break for the next item.
        assertEquals(Arrays.asList("", "PageBreak", ""), parser.pageBreaks);
    }
}
