/*
 * Parses an argument array against an Options definition in two passes. The first pass normalises
 * tokens, splitting "--name=value" and "-Xvalue" forms into separate tokens. The second pass walks
 * those tokens: it matches options, enforces option groups, collects option values and gathers
 * everything else as plain arguments. Per-parse state lives in the public fields and in the
 * Options passed in, so each call resets that state first. Required options not seen by the end
 * cause MissingOptionException, and every failure is rethrown unchanged through sneakyThrow.
 */
package cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.cli.AlreadySelectedException;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.UnrecognizedOptionException;

public class OptionsParser implements CommandLineParser {

    /**
     * Overwritten by each parse; afterwards they keep the latest call's state.
     */
    public Options options;
    public List requiredOptions;
    public CommandLine commandLine;

    public CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption) {
        try {
            Option option;
            // initialise members
            this.options = options;
            // clear out the data in options in case it's been used before
            for (Iterator it = new ArrayList(this.options.optionMap.values()).iterator(); it.hasNext();) {
                option = (Option) it.next();
                option.values.clear();
            }
            // Group selections are reset as well, so a group chosen in an earlier parse does not
            // raise AlreadySelectedException now.
            for (Iterator it = options.optionGroups.values().iterator(); it.hasNext();) {
                ((OptionGroup) it.next()).selected = null;
            }
            // A copy, so removing seen options below leaves options.requiredOpts intact for later
            // parses.
            requiredOptions = new ArrayList(options.requiredOpts);
            commandLine = new CommandLine();

            // null arguments parse like an empty array. With no required options the result is an
            // empty CommandLine.
            if (arguments == null) {
                arguments = new String[0];
            }

            // split option tokens with attached values into separate tokens
            List tokens = new ArrayList();
            boolean eatTheRest = false;
            for (int i = 0; i < arguments.length; i++) {
                String arg = arguments[i];
                if ("--".equals(arg)) {
                    tokens.add("--");
                    eatTheRest = true;
                } else if ("-".equals(arg)) {
                    tokens.add("-");
                    eatTheRest = stopAtNonOption;
                } else if (arg.startsWith("-")) {
                    String opt = arg.replaceFirst("^--?", "");
                    // Three tries, in order. First, the token without its dashes as a whole
                    // option. Second, the part before the first '=', so "--size=10" becomes
                    // "--size" and "10". Third, the first two characters as a short option, so
                    // "-Dkey" becomes "-D" and "key".
                    if (this.options.isValidOption(opt)) {
                        tokens.add(arg);
                    } else if (opt.indexOf('=') != -1 && this.options.isValidOption(opt.substring(0, opt.indexOf('=')))) {
                        tokens.add(arg.substring(0, arg.indexOf('=')));
                        tokens.add(arg.substring(arg.indexOf('=') + 1));
                    } else if (this.options.isValidOption(arg.substring(0, 2))) {
                        tokens.add(arg.substring(0, 2));
                        tokens.add(arg.substring(2));
                    } else {
                        tokens.add(arg);
                        // An unknown option-like token is kept as it is; the second pass decides
                        // whether it is an error.
                        eatTheRest = stopAtNonOption;
                    }
                } else {
                    tokens.add(arg);
                    eatTheRest = stopAtNonOption;
                }
                // Once eatTheRest is set, every later argument is copied verbatim without
                // splitting, so "-x=1" after "--" stays one token.
                if (eatTheRest) {
                    for (i++; i < arguments.length; i++) {
                        tokens.add(arguments[i]);
                    }
                }
            }
            arguments = (String[]) tokens.toArray(new String[tokens.size()]);

            // A list iterator lets the value loop step back with previous() and leave a token for
            // the next round.
            ListIterator iterator = Arrays.asList(arguments).listIterator();
            boolean consumeRest = false;
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                // The "--" token itself never reaches args. Every token after it does, except
                // further "--" tokens, which the loop at the end skips.
                if ("--".equals(s)) {
                    consumeRest = true;
                } else if ("-".equals(s)) {
                    commandLine.args.add(s);
                    consumeRest = stopAtNonOption;
                } else if (s.startsWith("-")) {
                    // In stop mode an unknown option ends option parsing and becomes a plain
                    // argument along with the rest. Otherwise it throws
                    // UnrecognizedOptionException.
                    if (stopAtNonOption && !options.isValidOption(s)) {
                        commandLine.args.add(s);
                        consumeRest = true;
                    } else {
                        if (!options.isValidOption(s)) {
                            throw new UnrecognizedOptionException("Unrecognized option: " + s, s);
                        }
                        option = (Option) options.getOption(s).clone();
                        // optionGroups is keyed by option key. Repeating the option already
                        // selected is allowed, but a second option from the same group throws
                        // AlreadySelectedException.
                        if (options.optionGroups.get(option.getKey()) != null) {
                            OptionGroup group = (OptionGroup) options.optionGroups.get(option.getKey());
                            if (group.selected == null || group.selected.equals(option.getKey()))
                                group.selected = option.getKey();
                            else {
                                throw new AlreadySelectedException("Option " + option.getKey() + " conflicts with " + group.selected + " in group " + group);
                            }
                        }
                        if (option.hasArg()) {
                            // Takes the following tokens as values until addValue throws or a
                            // token is a valid option starting with "-". A token such as "-5" that
                            // is not an option therefore becomes a value. The stopping token is
                            // pushed back with previous().
                            while (iterator.hasNext()) {
                                s = (String) iterator.next();
                                if (options.isValidOption(s) && s.startsWith("-")) {
                                    iterator.previous();
                                    break;
                                }
                                try {
                                    // A leading and a trailing double quote are stripped
                                    // independently: "a b" in quotes gives a b, and a lone leading
                                    // quote is simply dropped.
                                    if (s.startsWith("\"")) {
                                        s = s.substring(1, s.length());
                                    }
                                    if (s.endsWith("\"")) {
                                        s = s.substring(0, s.length() - 1);
                                    }
                                    // A numberOfArgs of -1 takes the same exit as a failing
                                    // addValue, so no value is stored.
                                    if (option.numberOfArgs == -1) {
                                        throw new RuntimeException("NO_ARGS_ALLOWED");
                                    }
                                    option.addValue(s);

                                }catch(RuntimeException e) {
                                    iterator.previous();
                                    break;
                                }
                            }
                            if (option.getValue() == null) {
                                throw new MissingArgumentException("Missing argument for option: " + option.getKey());
                            }
                        }
                        // List.remove(Object) drops one matching key; for a key that is not
                        // required it does nothing.
                        requiredOptions.remove(option.getKey());
                        commandLine.options.add(option);
                    }
                } else {
                    commandLine.args.add(s);
                    if (stopAtNonOption) {
                        consumeRest = true;
                    }
                }
                // After stop mode or "--", every remaining token becomes a plain argument, and the
                // outer loop ends because the iterator is exhausted.
                if (consumeRest) {
                    while (iterator.hasNext()) {
                        String rest = (String) iterator.next();
                        if (!"--".equals(rest)) {
                            commandLine.args.add(rest);
                        }
                    }
                }
            }
            if (!requiredOptions.isEmpty()) {
                throw new MissingOptionException(requiredOptions);
            }
            return commandLine;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parse exceptions through a signature that does not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is. The RuntimeException return type only lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
