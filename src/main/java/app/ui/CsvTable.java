package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * The record table of a record file: the lines below the command line, split into fields the same
 * way as the command line (RFC 4180 quotes; a quoted field may run on over several lines, and text
 * after its closing quote is appended to it). Trailing blank fields are dropped and rows left
 * empty are skipped.
 */
public final class CsvTable {
    // One entry per record, each the list of its fields
    public final List<List<String>> columns;
    // Fields of the widest record
    public final int columnCount;
    // Number of records
    public final int recordCount;

    public CsvTable(List<String> lines) {
        List<List<String>> rows = new ArrayList<>();
        int max = 0;
        // Index of the last line folded into a quoted field, or -1 before any line has been
        // folded.
        int lastCombinedIndex = -1;
        for (int index = 0; index < lines.size(); index++) {
            // Lines already merged into a quoted field are skipped
            if (lastCombinedIndex >= index) {
                continue;
            }
            List<String> fields = new ArrayList<>();
            String nextString = lines.get(index);
            boolean hasNext = true;
            while (hasNext) {
                if (!nextString.startsWith("\"")) {
                    // Unquoted fields are taken as they are, spaces included, up to the next
                    // comma.
                    int comma = nextString.indexOf(",");
                    if (comma >= 0) {
                        fields.add(nextString.substring(0, comma));
                        nextString = nextString.substring(comma + 1);
                        continue;
                    }
                    fields.add(nextString);
                    hasNext = false;
                    continue;
                }
                // Escaped quotes ("") are masked with two spaces, so indexes stay valid
                int endIndex = nextString.substring(1).replace("\"\"", "  ").indexOf("\"");
                // The search began after the opening quote, so 1 is added back. For "ab",c the
                // masked search finds 2, giving endIndex 3, which is the closing quote's index in
                // the whole string.
                endIndex = endIndex == -1 ? -1 : endIndex + 1;
                // Continuation lines start after both this line and any line already merged.
                int lineIndex = Math.max(lastCombinedIndex, index) + 1;
                while (lineIndex < lines.size() && endIndex == -1) {
                    // Merged lines are joined with the platform line separator, and that separator
                    // stays inside the field.
                    nextString = nextString + System.lineSeparator() + lines.get(lineIndex);
                    int quote = nextString.substring(1).replace("\"\"", "  ").indexOf("\"");
                    if (quote != -1) {
                        endIndex = quote + 1;
                    }
                    lastCombinedIndex = lineIndex;
                    lineIndex++;
                }
                if (endIndex == -1) {
                    // No closing quote: the rest of the text is the field
                    fields.add(nextString.substring(1).replace("\"\"", "\""));
                    hasNext = false;
                    continue;
                }
                String field = nextString.substring(1, endIndex).replace("\"\"", "\"");
                // Text after the closing quote, up to the next comma, joins the field. "a"b,c
                // gives ab and then c.
                String restString = nextString.length() > endIndex + 1 ? nextString.substring(endIndex + 1) : "";
                int comma = restString.indexOf(",");
                if (comma >= 0) {
                    fields.add(field + restString.substring(0, comma));
                    nextString = restString.substring(comma + 1);
                } else {
                    fields.add(field + restString);
                    hasNext = false;
                }
            }
            // Only trailing blank fields are removed. A line made only of blank fields ends up
            // empty and is skipped below.
            for (int i = fields.size() - 1; i >= 0 && StringsKt.isBlank(fields.get(i)); i--) {
                fields.remove(i);
            }
            if (!fields.isEmpty()) {
                rows.add(fields);
                max = Math.max(max, fields.size());
            }
        }
        this.columns = rows;
        this.columnCount = max;
        this.recordCount = rows.size();
    }
}
