/*
 * Contract for turning an argument array into a CommandLine against given Options.
 */
package cli;

public interface CommandLineParser {
    CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption);
}
