/*
 * Prints the shared test options plus a long-only --quiet at a 40-column width, with left pad 1
 * and description pad 2, and compares the result line by line.
 */
package cli;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;

public class HelpFormatterTest {

    @Test
    public void printOptions() {
        Options options = OptionsParserTest.options();
        Option file = options.getOption("f");
        file.argName = "path";
        Option quiet = OptionsParserTest.option(null, "quiet", -1, "print nothing but errors, not even warnings");
        options.optionMap.put(quiet.getKey(), quiet);
        HelpFormatter formatter = new HelpFormatter();
        formatter.newLine = "\n";
        StringWriter out = new StringWriter();
        formatter.printOptions(new PrintWriter(out), 40, options, 1, 2);
        // Rows are sorted by key (f, quiet, v, x, y). --quiet is indented past where a short name
        // would sit, and its description wraps to stay within 40 columns, with continuation lines
        // aligned to the description column.
        assertEquals(" -f,--file <path>  input file\n"
                + "    --quiet        print nothing but\n"
                + "                   errors, not even\n"
                + "                   warnings\n"
                + " -v,--verbose      print more\n"
                + " -x                x\n"
                + " -y                y\n", out.toString().replace(System.lineSeparator(), "\n"));
    }
}
