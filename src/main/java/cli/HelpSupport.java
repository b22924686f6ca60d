package cli;

/**
 * Marker type taken by the constructor of {@link HelpFormatter.OptionComparator}.
 */
public class HelpSupport {
}
