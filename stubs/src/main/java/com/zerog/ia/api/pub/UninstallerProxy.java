// Stand-in for the installer's custom code API: the installer is a host program that is not rebuilt here.
package com.zerog.ia.api.pub;

/**
 * What the installer hands an action while uninstalling.
 */
public class UninstallerProxy extends InstallerProxy {
}
