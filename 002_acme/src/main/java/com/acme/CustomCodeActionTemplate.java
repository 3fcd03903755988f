/*
 * Custom installer action that does no work: install and uninstall return at once without using
 * their proxies, so neither throws, and both status-message methods return the same fixed label.
 */
package com.acme;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class CustomCodeActionTemplate extends CustomCodeAction
{
    public void install( InstallerProxy ip) throws InstallException
    {
      // Insert your custom install code here
      return;
    }

    public void uninstall( UninstallerProxy up) throws InstallException
    {
      // Insert your custom uninstall code here
      return;
    }

    public String getInstallStatusMessage()
    {
      return "My Action";
    }

    public String getUninstallStatusMessage()
    {
      return "My Action";
    }
}
