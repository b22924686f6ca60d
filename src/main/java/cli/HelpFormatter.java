/*
 * Lays out an option list as two-column help text. printOptions sorts the options with comparator,
 * builds a flag prefix for each, pads every prefix to the longest one and appends the description.
 * It then wraps each entry with findWrapPos and trims it with rtrim. The whole text is collected
 * in one StringBuffer and written with a single println. The public fields set the flag prefixes,
 * the line separator and the sort order used along that path.
 */
package cli;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HelpFormatter {

    public int lineWidth = 74;
    public int leftPadding = 1;
    public int descPadding = 3;
    public Comparator comparator = new OptionComparator(null);
    /**
     * Separator placed between entries and between wrapped lines; read from the line.separator
     * system property when the formatter is created.
     */
    public String newLine = System.getProperty("line.separator");
    public String optPrefix = "-";

    public String longOptPrefix = "--";

    /**
     * Returns a string of the given number of spaces.
     */
    public String createPadding(int maxlength) {
        // A count of zero gives an empty string; a negative count makes the StringBuffer
        // constructor throw NegativeArraySizeException.
        StringBuffer s = new StringBuffer(maxlength);
        for (int i=0;i<maxlength;i++) {
            s.append(' ');
        }
        return s.toString();
    }

    /**
     * Returns the index at which to break text so the piece before it fits in width characters, or
     * -1 when the rest already fits or no break point exists before the end.
     */
    public int findWrapPos(String text, int width, int startPos) {
        int pos = -1;
        // Because && binds tighter than ||, this reads as follows. If a newline lies at or before
        // index width, the break goes just after it. Otherwise, if a tab lies at or before width,
        // the break goes just after the tab. In every other case the block below searches for a
        // space.
        if (((pos = text.indexOf('\n', startPos)) == -1 || pos > width) &&
                (pos = text.indexOf('\t', startPos)) == -1 || pos > width) {

            if ((pos = startPos + width) >= text.length()) {
                return -1;
            }

            // Try to find a space, newline or carriage return in
            // the opposite direction
            int i;
            // Scans back from startPos+width. For example, "aaa bbb ccc" with width 5 stops at the
            // space at index 3, so the first piece is "aaa".
            for (i = pos; i >= startPos; --i) {
                char c = text.charAt(i);
                if (c == ' '|| c == '\n'|| c == '\r') {
                    break;
                }
            }
            // A break found exactly at startPos would give an empty piece, so the search goes
            // forward instead.
            if (i > startPos) {
                return i;
            }

            // Look for nearest word boundary for splitting
            // going forward
            for (; pos < text.length(); ++pos) {
                char c = text.charAt(pos);
                if (c == ' '|| c == '\n'|| c == '\r') {
                    break;
                }
            }

            // No wrap position found when the end of the text was reached
            return pos==text.length()?-1:pos;
        }
        return pos + 1;
    }

    /**
     * Each option becomes one entry whose prefix is padded to the widest prefix, so all
     * descriptions start in the same column. width is the wrap limit; leftPad and descPad are the
     * numbers of spaces before the prefix and before the description.
     */
    public void printOptions(PrintWriter pw, int width, Options options, int leftPad, int descPad) {
        final StringBuffer sb = new StringBuffer();
        final String lpad = createPadding(leftPad);
        final String dpad = createPadding(descPad);
        int max = 0;
        final List prefixList = new ArrayList();
        final List optList = new ArrayList(options.optionMap.values());
        // Sorting the copied list leaves options.optionMap untouched. prefixList is filled in this
        // same order and read back by index x in the second loop.
        Collections.sort(optList, comparator);
        for (Iterator i = optList.iterator(); i.hasNext();) {
            Option optx = (Option) i.next();
            StringBuffer optBuf = new StringBuffer(8);
            if (optx.opt == null) {
                // With no short name, three spaces take the place of "-x," so long names line up.
                // With leftPad 1, " -v,--verbose" and "    --help" both put "--" at column 4.
                optBuf.append(lpad).append("   " + longOptPrefix)
                        .append(optx.longOpt);
            } else {
                optBuf.append(lpad).append(optPrefix).append(optx.opt);
                if (optx.longOpt != null) {
                    optBuf.append(',').append(longOptPrefix).append(optx.longOpt);
                }
            }
            if (optx.hasArg()) {
                final String argName = optx.argName;
                // An argument adds " <name>", giving for example " -v,--verbose <level>" (21
                // characters). Without a non-empty argName only one space is added.
                if (argName != null && argName.length() > 0) {
                    optBuf.append(" <").append(optx.argName).append(">");
                } else {
                    optBuf.append(' ');
                }
            }
            prefixList.add(optBuf);
            // max ends as the longest prefix length, which is 21 in the example above.
            max = (optBuf.length()>max)?optBuf.length():max;
        }
        int x = 0;
        for (Iterator i = optList.iterator();i.hasNext();) {
            Option option = (Option) i.next();
            StringBuffer optBuf = new StringBuffer(prefixList.get(x++).toString());
            if (optBuf.length() < max) {
                optBuf.append(createPadding(max - optBuf.length()));
            }
            optBuf.append(dpad);
            // For example, max 21 and descPad 3 give a tab stop of 24.
            int nextLineTabStop = max + descPad;
            if (option.description !=null) {
                optBuf.append(option.description);
            }
            String line = optBuf.toString();
            // line holds the whole remaining text, so the search starts at 0; a result of -1 means
            // the entry fits on one line.
            int pos = findWrapPos(line, width, 0);
            if (pos == -1) {
                sb.append(rtrim(line));
            } else {
                sb.append(rtrim(line.substring(0, pos)));
                sb.append(newLine);
                // A description column at or beyond the line width would leave continuation lines
                // no room for text, so they start after a single space instead.
                if (nextLineTabStop >= width) {
                    nextLineTabStop = 1;
                }
                // continuation lines are indented to the description column
                final String padding = createPadding(nextLineTabStop);
                while (true) {
                    // The remainder is trimmed before the indent is prepended, so each
                    // continuation starts exactly at the tab stop.
                    line = padding + line.substring(pos).trim();
                    pos = findWrapPos(line, width, 0);
                    if (pos == -1) {
                        sb.append(line);
                        break;
                    }
                    // Here the only break found is the last space of the indent, so the text has
                    // no space before width. Breaking there would give a blank line and the same
                    // remainder again, looping forever, so the word is cut at width instead.
                    if (line.length() > width && pos == nextLineTabStop - 1) {
                        pos = width;
                    }
                    sb.append(rtrim(line.substring(0, pos)));
                    sb.append(newLine);
                }
            }
            // Separators go only between entries; the println below adds the final one.
            if (i.hasNext()) {
                sb.append(newLine);
            }
        }
        pw.println(sb.toString());
    }

    /**
     * Removes trailing whitespace.
     */
    public String rtrim(String s) {
        // null and empty input are returned as given; an all-whitespace string becomes empty.
        if (s != null && s.length() != 0) {
            int pos = s.length();
            while (pos > 0 && Character.isWhitespace(s.charAt(pos - 1))) {
                --pos;
            }
            s = s.substring(0, pos);
        }
        return s;
    }

    /**
     * Orders options by their getKey values using compareToIgnoreCase, so "b" sorts before "C".
     * The HelpSupport argument is ignored.
     */
    public static class OptionComparator implements Comparator {
        public OptionComparator(HelpSupport support) {
        }

        public int compare(Object o1, Object o2) {
            Option opt1 = (Option) o1;
            Option opt2 = (Option) o2;
            return opt1.getKey().compareToIgnoreCase(opt2.getKey());
        }
    }

}
