/*
 * Holds parse results: plain arguments in args and matched Option objects in options. hasOption
 * strips one or two leading dashes, so "-v", "--v" and "v" look the same, and finds the option by
 * its short or long name.
 */
package cli;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CommandLine implements Serializable {

    public List args = new LinkedList();
    public List options = new ArrayList();

    public boolean hasOption(String opt) {
        return options.contains(resolveOption(opt));
    }

    private Option resolveOption(String opt) {
        opt = opt.replaceFirst("^--?", "");
        for (Iterator it = options.iterator();it.hasNext();) {
            Option option = (Option) it.next();
            if (opt.equals(option.opt) || opt.equals(option.longOpt)) {
                return option;
            }
        }
        return null;
    }

}
