// Stand-in for the installer's custom code API: the installer is a host program that is not rebuilt here.
package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The installer's variables, as handed to custom code.
 */
public class InstallerProxy {
    private static final Pattern VARIABLE = Pattern.compile("\\$(\\w+)\\$");

    private final Map<String, String> variables = new HashMap<>();

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    /**
     * Replaces each $NAME$ in text with that variable's value; an unset variable gives "".
     */
    public String substitute(String text) {
        Matcher m = VARIABLE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(variables.getOrDefault(m.group(1), "")));
        }
        return m.appendTail(out).toString();
    }
}
