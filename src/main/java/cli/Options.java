package cli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The options a parser accepts. optionMap maps each option's key to the option, requiredOpts
 * holds the keys of required options and optionGroups maps the key of each grouped option to its
 * group.
 */
public class Options {

    public Map optionMap = new HashMap();
    public List requiredOpts = new ArrayList();
    public Map optionGroups = new HashMap();

    public boolean isValidOption(String opt) {
        return getOption(opt) != null;
    }

    /**
     * Finds the option whose short or long name equals opt once one or two leading hyphens are
     * removed; null when none does.
     */
    public Option getOption(String opt) {
        opt = opt.replaceFirst("^--?", "");
        for (Iterator it = optionMap.values().iterator(); it.hasNext();) {
            Option option = (Option) it.next();
            if (opt.equals(option.opt) || opt.equals(option.longOpt)) {
                return option;
            }
        }
        return null;
    }
}
