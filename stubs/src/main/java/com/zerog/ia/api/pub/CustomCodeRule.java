// Stand-in for the installer's custom code API: the installer is a host program that is not rebuilt here.
package com.zerog.ia.api.pub;

/**
 * A rule the installer evaluates; it reads installer variables through ruleProxy.
 */
public abstract class CustomCodeRule {
    protected InstallerProxy ruleProxy;

    public abstract boolean evaluateRule();
}
