/*
 * Builds the app's reference screen. onCreateView inflates a scrolling layout, binds its single
 * TextView, and fills it with one long HTML document assembled in a StringBuilder. Two values from
 * the default shared preferences shape the output: an edition string placed under the title, and a
 * font size delta that decides how many <big> tags wrap the whole document. The free and app audio
 * limits are computed from millisecond constants rather than written as text. The binding field
 * links the two lifecycle methods: it is set while the view is created and cleared when the view
 * is destroyed.
 */
package selvevel.inagakih.customin;

import androidx.core.text.HtmlCompat;

import selvevel.inagakih.customin.databinding.FragmentReferencesBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import androidx.viewbinding.ViewBindings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Objects;

import fragment.BaseFragment;

import android.preference.PreferenceManager;

import runtime.KotlinIntrinsics;

import flags.ResourceChecks;

import kotlin.text.StringsKt;

/**
 * Holds no state apart from the binding. Each call to onCreateView rebuilds the whole text from
 * preferences, so changed settings show up the next time the view is created.
 */
public final class ReferencesFragment extends BaseFragment {
    // Only valid between onCreateView and onDestroyView.
    public FragmentReferencesBinding binding;

    // The onCreateView method is called when Fragment should create its View object hierarchy,
    // either dynamically or via XML layout inflation.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_references, container, false);
        // Looks up the TextView by ID inside the freshly inflated root rather than assuming the
        // layout matches, so a layout edited without this ID lands in the branch below.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
        if (textView == null) {
            // The error names the missing view by its resource name, which reads more clearly in a
            // crash log than the raw integer ID.
            String resourceName = view.getResources().getResourceName(R.id.textView);
            // Throwing here stops the fragment before a half-built binding is stored.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast straight to ScrollView, so the layout's top element must stay a
        // ScrollView or this line throws ClassCastException.
        this.binding = new FragmentReferencesBinding((ScrollView) view, textView);

        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = requireContext();
        // Opens the same file that the app's default preferences use, so values written through
        // PreferenceManager's default preferences are read here.
        SharedPreferences prefs = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);

        // A missing key falls back to an empty string, leaving only the surrounding line breaks
        // under the title.
        String textVersionEdition = prefs.getString("VERSION_EDITION", "");
        // A missing key gives 0, which selects the branch with no enlargement further down.
        int prefFontSizeDelta = prefs.getInt("FONT_SIZE_DELTA", 0);

        // The text is HTML for fromHtml. The literal newlines only keep the source readable,
        // because the renderer treats them as whitespace and only <br> breaks a line, and
        // ampersands in the text are written as &amp;. The builder stops partway through the audio
        // entry so the audio limits can be appended as computed numbers.
        StringBuilder builder = new StringBuilder(
        "\n<font face=\"serif\"><b><big><big>Customin: Custom-Made InputPad</big></big></b></font><br>\n" +
        "<br>\n" +
        textVersionEdition +
        "<br>\n" +
        "<br>\n" +
        "<b><big>Overview</big></b><br>\n" +
        "This app provides a highly versatile input form that can be customized as you like. \n" +
        "It is convenient to use for diaries, daily reports, checklists, exams, questionnaires, \n" +
        "operating procedures, inventory management, and so on.<br>\n" +
        "<br>\n" +
        "<b><big>Developer</big></b><br>\n" +
        "YAMADA Taro<br>\n" +
        "Professional Engineer, Japan (Aerospace Systems)<br>\n" +
        "<u>https://www.appmaker.example</u><br>\n" +
        "<u>developer@appmaker.example</u><br>\n" +
        "<br>\n" +
        "<b><big>Terms of Use and Privacy Policy</big></b><br>\n" +
        "<u>https://www.appmaker.example/customin</u><br>\n" +
        "<br>\n" +
        "<b><big>Edition Definition</big></b><br>\n" +
        "Free Edition: for free user. Some functional limits. W/ ads.<br>\n" +
        "Corp Edition: for corporate user. No functional limits. No ads.<br>\n" +
        "<br>\n" +
        "<b><big>Functional Limits of Free Edition || App Limits</big></b><br>\n" +
        "Command Item: 16 || 128<br>\n" +
        "Map(Label): 1 || 4<br>\n" +
        "List(Options): 4 || 128 Options<br>\n" +
        "Audio(Label): ");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        // Audio limits are given in milliseconds and shown in minutes
        long secondsPerMinute = 60;
        // Worked example: 60000 ms / 60 = 1000, then / 1000 in the next append gives 1 minute for
        // the free edition. Integer division truncates, so a limit that is not a whole number of
        // minutes would be rounded down.
        long freeAudioLimit = 60000L / secondsPerMinute;
        long millisPerSecond = 1000;
        // append returns the same builder, so audioBuilder and builder are one object and later
        // appends extend the same text.
        StringBuilder audioBuilder = builder.append(freeAudioLimit / millisPerSecond).append(" || ");
        Context resourceContext = requireContext();
        KotlinIntrinsics.areEqual(resourceContext.getResources().getString(2131886163), "true");
        KotlinIntrinsics.areEqual(resourceContext.getResources().getString(2131886163), "false");
        // The app limit goes through the same two divisions: 180000 / 60 / 1000 = 3, so the line
        // reads "Audio(Label): 1 || 3 Minutes". The remaining limits and all of the keyword and
        // command documentation are fixed text.
        StringBuilder fullBuilder = audioBuilder.append(180000L / secondsPerMinute / millisPerSecond).append(
        " Minutes<br>\n" +
        "Database File: 16 || 64<br>\n" +
        "Record: 128 || 999<br>\n" +
        "<br>\n" +
        "If free users exceed functional limits, the attribute becomes read-only.<br>\n" +
        "<br>\n" +
        "<b><big>Keywords</big></b><br>\n" +
        "<u>https://www.appmaker.example/customin/keywords</u><br>\n" +
        "<br>\n" +
        "<u>Database File</u>: Importing Record File creates Database File in the app-specific internal storage. \n" +
        "Note that the app edits Database File, not Record File. \n" +
        "Exporting Database File creates the latest Record File.<br>\n" +
        "<br>\n" +
        "<u>Record File</u>: CSV file format compliant with RFC 4180. \n" +
        "Additionally, unescaped strings after the trailing double quote are concatenated. \n" +
        "Record Files can be created using a spreadsheet. \n" +
        "And also Record Files can be edited using a text editor, but careful handling is required on double quotes.<br>\n" +
        "Record File contains Command Line and Record Table.<br>\n" +
        "<br>\n" +
        "<u>Command Line</u>: Command Line is placed on the top of Record File. \n" +
        "Command line consists of some Command Items, and defines an input form. \n" +
        "Line breaks are not allowed. \nBlank Fields are not allowed.<br>\n" +
        "<br>\n" +
        "<u>Command Item</u>: Command Items are aligned on Command Line, and define an input form. \n" +
        "Refer to Command Item Guidance for details.<br>\n" +
        "<br>\n" +
        "<u>Record Table</u>: Record Table is placed below Command Line. \n" +
        "Record Table contains Records.<br>\n" +
        "<br>\n" +
        "<u>Record</u>: Record is each row in Record Table. \n" +
        "Record has some Field Data.<br>\n" +
        "<br>\n" +
        "<u>Field Data</u>: Field Data is individual input data entered by the user.<br>\n" +
        "<br>\n" +
        "<u>Field</u>: Command Line and Records are separated by commas into some Fields. \n" +
        "Commas work as a field separator. \n" +
        "Undefined Command Items and unexpected Field Data are not displayed but are preserved. \n" +
        "Undefined Command Items cannot be placed at the end of Command Line.<br>\n" +
        "<br>\n" +
        "<u>Argument</u>: Some Command Items have one Argument that is enclosed in parentheses. \n" +
        "Some Arguments called 'Label' can be blank, and the default Label will be displayed. \n" +
        "Parentheses cannot be omitted even if Argument is blank.<br>\n" +
        "<br>\n" +
        "<b><big><big>Command Item Guidance</big></big></b><br>\n" +
        "<u>https://www.appmaker.example/customin/command-item</u><br>\n" +
        "<br>\n" +
        "Command Items are aligned on Command Line, and define an input form. \n" +
        "Command items are classified into 4 types, and a total of 36+ kinds of Command Items are available.<br>\n" +
        "<br>\n" +
        "<big>1. Identification Command</big><br>\n" +
        "<big>2. Input Command</big><br>\n" +
        "<big>3. Display Command</big><br>\n" +
        "<big>4. Control Command</big><br>\n" +
        "<br>\n" +
        "<big>1. Identification Command</big><br>\n" +
        "First Command Item is always Identification Command. \n" +
        "No Arguments required. \n" +
        "Field Data will be recording date &amp; time, and automatically updated when Record is edited.<br>\n" +
        "1.1 <b><u>MultiMode</u></b>: Multiple Records can be saved. \n" +
        "It is convenient to use for diaries, daily reports, checklists, operating procedures, inventory management, etc.<br>\n" +
        "1.2 <b><u>SingleMode</u></b>: Only one Record can be saved. \n" +
        "In this mode, users can save/import/export only one Record. \n" +
        "It is convenient to use for exams, questionnaires, etc.<br>\n" +
        "<br>\n" +
        "<big>2. Input Command</big><br>\n" +
        "At least one Input Command must be used.<br>\n" +
        "<br>\n" +
        "<big>2.a Input Command - Inputs text</big><br>\n" +
        "Argument is optional.<br>\n" +
        "2.a1 <b><u>Text(Label)</u></b>: Single-line input box with default keyboard.<br>\n" +
        "2.a2 <b><u>MultiLineText(Label)</u></b>: Multiple-line input box with default keyboard. Line breaks allowed.<br>\n" +
        "2.a3 <b><u>Number(Label)</u></b>: Input box with numeric keyboard.<br>\n" +
        "2.a4 <b><u>Counter(Label)</u></b>: Input box with tally counter. Field Data should be an integer in 0..9999.<br>\n" +
        "2.a5 <b><u>Date(Label)</u></b>: Input box with date picker.<br>\n" +
        "2.a6 <b><u>Time(Label)</u></b>: Input box with time picker.<br>\n" +
        "2.a7 <b><u>DateTime(Label)</u></b>: Input box with date &amp; time picker.<br>\n" +
        "2.a8 <b><u>Map(Label)</u></b>: Input box with Google Map. \n" +
        "Field Data can optionally have parameters for zoom and maptype as follows: 'Nagoya Castle&amp;zoom=18&amp;maptype=hybrid'. \n" +
        "Zoom level should be an integer in 0..21. \n" +
        "maptype: roadmap(default)/terrain/satellite/hybrid. \n" +
        "Location parameter can be replaced with geo-coordinates such as 'latlng=35.18475,136.89969'.<br>\n" +
        "<br>\n" +
        "<big>2.b Input Command - Creates and/or registers a media file</big><br>\n" +
        "Argument is optional. Field Data will be the name of the media file. Media player app is required to play media file.<br>\n" +
        "2.b1 <b><u>Image(Label)</u></b>: Takes a photo, and/or registers an image file.<br>\n" +
        "2.b2 <b><u>Audio(Label)</u></b>: Records an audio, and/or registers an audio file.<br>\n" +
        "2.b3 <b><u>Video(Label)</u></b>: Shoots a video, and/or registers a video file.<br>\n" +
        "<br>\n" +
        "<big>2.c Input Command - Selects from candidates</big><br>\n" +
        "Blank Argument is not allowed. \n" +
        "'Label' in Argument is optional.<br>\n" +
        "2.c1 <b><u>List(Options)</u></b>: Selects one from Options. \n" +
        "The format of Argument is as follows: List(Label||Option1|Option2|Option3). \n" +
        "Vertical Bars work as a separator, and it cannot be used in Options. \n" +
        "Options must be unique. \n" +
        "Options cannot be blank, but it is selectable. \n" +
        "The most simple format is as this: List(Option1). \n" +
        "At least one Option is required. \n" +
        "Field Data will be the selected Option.<br>\n" +
        "2.c2 <b><u>SubList(Values)</u></b>: Refers to 'List(Options)' placed in front, and displays Value that is same position. \n" +
        "'List(Options)' must be placed in front. \n" +
        "The Number of Values must be the same as the number of Options. \n" +
        "Up to 16 SubList(Values) can be associated with List(Options). \n" +
        "The format of Argument is as follows: SubList(Label||Value1|Value2|Value3). \n" +
        "In this case, Value1 is displayed when Option1 is selected. \n" +
        "Vertical Bars work as a separator, and it cannot be used in Values. \n" +
        "Values cannot be blank. \n" +
        "Field Data will be the displayed Value.<br>\n" +
        "<br>\n" +
        "<big>3. Display Command</big><br>\n" +
        "Display only. \n" +
        "Field Data is not edited.<br>\n" +
        "3.1 <b><u>Caption(Label)</u></b>: Displays the caption. \n" +
        "Argument is optional. \n" +
        "Blank Label will be a spacer.<br>\n" +
        "3.2 <b><u>Figure(File)</u></b>: Displays the figure. \n" +
        "Blank Argument is not allowed. \n" +
        "Argument is the name of the figure file in the 'Pictures' directory. \n" +
        "URLs starting with https are also available. \n" +
        "Either jpg or png is available. \n" +
        "Image display consumes a large amount of memory, so it is recommended to not overuse it to prevent crashes.<br>\n" +
        "<br>\n" +
        "<big>4. Control Command</big><br>\n" +
        "No Arguments required. \n" +
        "Control Commands cannot be placed at the end of Command Line. \n" +
        "Field Data is not edited.<br>\n" +
        "<br>\n" +
        "<big>4.a Control Command - Format Control</big><br>\n" +
        "Format Control acts on subsequent Command Items until it is relieved by 'ResetFormat'. \n" +
        "Format Controls can also be overridden by other Format Controls.<br>\n" +
        "<br>\n" +
        "4.a01 <b><u>LabelSizeSmall</u></b>: Changes font size of Label to small.<br>\n" +
        "4.a02 <b><u>LabelSizeLarge</u></b>: Changes font size of Label to large.<br>\n" +
        "4.a03 <b><u>LabelSizeXlarge</u></b>: Changes font size of Label to xlarge.<br>\n" +
        "4.a04 <b><u>LabelSizeMedium</u></b>: Resets font size of Label to medium.<br>\n" +
        "<br>\n" +
        "4.a05 <b><u>LabelStyleBold</u></b>: Changes font style of Label to bold.<br>\n" +
        "4.a06 <b><u>LabelStyleItalic</u></b>: Changes font style of Label to italic.<br>\n" +
        "4.a07 <b><u>LabelStyleNormal</u></b>: Resets font style of Label to normal.<br>\n" +
        "<br>\n" +
        "4.a08 <b><u>LabelColorRed</u></b>: Changes font color of Label to red.<br>\n" +
        "4.a09 <b><u>LabelColorBlue</u></b>: Changes font color of Label to blue.<br>\n" +
        "4.a10 <b><u>LabelColorGray</u></b>: Changes font color of Label to gray.<br>\n" +
        "4.a11 <b><u>LabelColorBlack</u></b>: Resets font color of Label to black.<br>\n" +
        "For Format Control of Label Color, other HTML colors of V0.50 and below are also available.<br>\n" +
        "<br>\n" +
        "4.a12 <b><u>BackgroundColorLightPink</u></b>: Changes background color to light pink.<br>\n" +
        "4.a13 <b><u>BackgroundColorLightBlue</u></b>: Changes background color to light blue.<br>\n" +
        "4.a14 <b><u>BackgroundColorLightGreen</u></b>: Changes background color to light green.<br>\n" +
        "4.a15 <b><u>BackgroundColorLightYellow</u></b>: Changes background color to light yellow.<br>\n" +
        "4.a16 <b><u>BackgroundColorLightGray</u></b>: Changes background color to light gray.<br>\n" +
        "4.a17 <b><u>BackgroundColorWhite</u></b>: Resets background color to white.<br>\n" +
        "For Format Control of Background Color, other HTML colors larger than V0.50 are also available.<br>\n" +
        "<br>\n" +
        "4.a18 <b><u>ResetFormat</u></b>: Resets all Format Controls.<br>\n" +
        "<br>\n" +
        "<big>4.b Control Command - Page Control</big><br>\n" +
        "4.b1 <b><u>PageBreak</u></b>: Displays a horizontal line.<br>\n" +
        "<br>\n");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        ResourceChecks.compareStrings(requireContext(), 2131886163, "true", 2131886163, "false");
        // At this point fullBuilder, audioBuilder and builder all refer to the same StringBuilder,
        // so this is the finished document.
        String englishHtml = fullBuilder.toString();
        // Exactly one of the four branches below assigns this, so it is always set before use.
        String realHtml;
        // The font size delta sets how deeply <big> is nested: 8 and above gives three levels, 5
        // to 7 gives two, 2 to 4 gives one, and anything lower, including negative values, gives
        // none. For example, a delta of 6 fails the first test and matches the second, so the text
        // is wrapped twice.
        if (prefFontSizeDelta > 7) {
            // Each <big> scales text relative to its parent, so nested tags compound, and the
            // title's own <big> pairs stack on top of this wrapping.
            realHtml = StringsKt.trimIndent("<html><big><big><big>" + englishHtml + "</big></big></big></html>");
        } else if (prefFontSizeDelta >= 5 && prefFontSizeDelta < 8) {
            realHtml = StringsKt.trimIndent("<html><big><big>" + englishHtml + "</big></big></html>");
        } else if (prefFontSizeDelta >= 2 && prefFontSizeDelta < 5) {
            realHtml = StringsKt.trimIndent("<html><big>" + englishHtml + "</big></html>");
        } else {
            // trimIndent removes the common leading indentation and drops a blank first or last
            // line. The content here starts at column zero and the first and last lines carry the
            // html tags, so the document passes through without visible change.
            realHtml = StringsKt.trimIndent("<html>" + englishHtml + "</html>");
        }

        // API level 24 and above go through HtmlCompat. Older devices only get the single-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, HtmlCompat parses in legacy mode, which keeps the older spacing
            // between block elements. The resulting Spanned is set on the bound TextView.
            Objects.requireNonNull(this.binding).textView.setText(Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(realHtml, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(realHtml));
        } else {
            // The binding is non-null here because it was assigned earlier in this same call, so
            // requireNonNull does not throw.
            Objects.requireNonNull(this.binding).textView.setText(Html.fromHtml(realHtml));
        }

        // Return the root view
        return Objects.requireNonNull(this.binding).getRoot();
    }

    /**
     * The view system calls this when the view is torn down, after which onCreateView may run
     * again and build a fresh binding.
     */
    @Override
    public final void onDestroyView() {
        // Marks the base lifecycle call as done
        super.onDestroyView();
        // Clearing the binding releases the view hierarchy, so the fragment, which can outlive its
        // view, does not keep destroyed views in memory. Any access to binding after this sees
        // null.
        this.binding = null;
    }
}
