// Stand-in for the installer host: it does the host's part for custom code, which is not rebuilt here.
package com.zerog.ia.api.pub;

/**
 * Does the installer's part: java com.zerog.ia.api.pub.Launcher CLASS [NAME=value ...] creates
 * CLASS, hands it the variables and calls it as the installer would, printing what comes back.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        try {
            System.out.println(run(args));
        } catch (InstallException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /** Runs CLASS with the NAME=value variables that follow it; returns the lines it would print. */
    public static String run(String... args) throws Exception {
        Object code = Class.forName(args[0]).getDeclaredConstructor().newInstance();
        InstallerProxy proxy = code instanceof CustomCodePanel ? new CustomCodePanelProxy() : new UninstallerProxy();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            proxy.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        if (code instanceof CustomCodeRule) {
            CustomCodeRule rule = (CustomCodeRule) code;
            rule.ruleProxy = proxy;
            return String.valueOf(rule.evaluateRule());
        }
        if (code instanceof CustomCodeAction) {
            CustomCodeAction action = (CustomCodeAction) code;
            action.install(proxy);
            String installed = action.getInstallStatusMessage();
            action.uninstall((UninstallerProxy) proxy);
            return installed + "\n" + action.getUninstallStatusMessage();
        }
        CustomCodePanel panel = (CustomCodePanel) code;
        boolean ready = panel.setupUI((CustomCodePanelProxy) proxy);
        return panel.getTitle() + "\n" + ready;
    }
}
