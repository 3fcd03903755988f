// Stand-in for the installer's custom code API: the installer is a host program that is not rebuilt here.
package com.zerog.ia.api.pub;

/**
 * An action the installer runs while installing, and again while uninstalling.
 */
public abstract class CustomCodeAction {
    public abstract void install(InstallerProxy ip) throws InstallException;

    public abstract void uninstall(UninstallerProxy up) throws InstallException;

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();
}
