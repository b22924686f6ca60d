/*
 * Builds cli Options by filling their maps directly, then checks OptionsParser on option values,
 * plain arguments, the "--" terminator, stop mode, option groups and the four parse errors.
 */
package cli;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.apache.commons.cli.AlreadySelectedException;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.UnrecognizedOptionException;
import org.junit.Test;

public class OptionsParserTest {

    /**
     * In these tests numberOfArgs 1 means the option takes a value, and -1 that it takes none.
     */
    static Option option(String opt, String longOpt, int numberOfArgs, String description) {
        Option o = new Option();
        o.opt = opt;
        o.longOpt = longOpt;
        o.numberOfArgs = numberOfArgs;
        o.description = description;
        return o;
    }

    /** -f/--file takes one value and is required; -x and -y form a group. */
    static Options options() {
        Options options = new Options();
        OptionGroup group = new OptionGroup();
        for (Option o : new Option[] {option("f", "file", 1, "input file"),
                option("v", "verbose", -1, "print more"), option("x", null, -1, "x"), option("y", null, -1, "y")}) {
            // Options are keyed by getKey, so -x and -y can be looked up under their short names
            // below.
            options.optionMap.put(o.getKey(), o);
        }
        for (String key : new String[] {"x", "y"}) {
            group.optionMap.put(key, options.optionMap.get(key));
            // The one OptionGroup object is registered under both keys, so choosing both options
            // of the pair counts as a conflict.
            options.optionGroups.put(key, group);
        }
        options.requiredOpts.add("f");
        return options;
    }

    static CommandLine parse(Options options, boolean stop, String... args) {
        return new OptionsParser().parse(options, args, stop);
    }

    @Test
    public void parse() {
        Options options = options();
        // With stop false, "in" is kept as an argument and parsing goes on. Repeating -x is
        // accepted because it is the option already chosen from its group. After "--" the "-y" is
        // a plain argument, giving args [in, -y].
        CommandLine cl = parse(options, false, "--file=a.txt", "in", "-v", "-x", "-x", "--", "-y");
        assertEquals("a.txt", ((Option) cl.options.get(0)).getValue());
        assertTrue(cl.hasOption("verbose") && cl.hasOption("-x") && !cl.hasOption("y"));
        assertEquals(Arrays.asList("in", "-y"), cl.args);
        // the group selection does not carry over to the next parse
        cl = parse(options, true, "-fb.txt", "-y", "-q", "-v");
        assertEquals("b.txt", ((Option) cl.options.get(0)).getValue());
        assertTrue(cl.hasOption("y") && !cl.hasOption("v"));
        assertEquals(Arrays.asList("-q", "-v"), cl.args);
    }

    @Test(expected = MissingOptionException.class)
    public void missingRequired() {
        parse(options(), false, "-v");
    }

    @Test(expected = UnrecognizedOptionException.class)
    public void unrecognized() {
        // Unlike stop mode, an unknown option with stop false throws.
        parse(options(), false, "-f", "a", "-q");
    }

    @Test(expected = MissingArgumentException.class)
    public void missingArgument() {
        // -f comes last, so its required value is missing.
        parse(options(), false, "-v", "-f");
    }

    @Test(expected = AlreadySelectedException.class)
    public void twoOfOneGroup() {
        parse(options(), false, "-f", "a", "-x", "-y");
    }

    /** Long-only options of one group are told apart by their long names. */
    @Test(expected = AlreadySelectedException.class)
    public void twoLongOnlyOfOneGroup() {
        Options options = options();
        OptionGroup group = new OptionGroup();
        for (String name : new String[] {"json", "csv"}) {
            options.optionMap.put(name, option(null, name, -1, name));
            group.optionMap.put(name, options.optionMap.get(name));
            options.optionGroups.put(name, group);
        }
        parse(options, false, "-f", "a", "--json", "--csv");
    }
}
