package com.acme;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

/**
 * Template panel: setupUI adds nothing and always returns true.
 */
public class CustomCodePanelTemplate extends CustomCodePanel
{
    public boolean setupUI( CustomCodePanelProxy ccpp) 
    {
      //Insert your custom panel setup code here
      return true;
    }

    public String getTitle()
    {
      return "Some Title";
    }
}
