// Stand-in for the installer's custom code API: the installer is a host program that is not rebuilt here.
package com.zerog.ia.api.pub;

/**
 * Thrown by a custom action to stop the install or uninstall.
 */
public class InstallException extends Exception {
}
