// Stand-in for the installer's custom code API: the installer is a host program that is not rebuilt here.
package com.zerog.ia.api.pub;

/**
 * A panel the installer shows as one step of its wizard.
 */
public abstract class CustomCodePanel {
    public abstract boolean setupUI(CustomCodePanelProxy ccpp);

    public abstract String getTitle();
}
