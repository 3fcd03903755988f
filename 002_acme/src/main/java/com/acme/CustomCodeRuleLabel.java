/*
 * Rule that holds when the instance name occurs in the services file under the resolved system
 * directory; at most 80000 bytes are taken in one read and searched as text.
 */
package com.acme;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CustomCodeRuleLabel extends CustomCodeRule
{
    public boolean evaluateRule() 
    {
      byte sData[] = new byte[80000];
      try
      {
         String strSystemDir = ruleProxy.substitute("$SYSTEM$");
         String fileName = strSystemDir + "/DRIVERS/ETC/Services";
         FileInputStream fdSrc = new FileInputStream(fileName);
         try (fdSrc) { fdSrc.read(sData); }
         String sData2 = new String(sData);
         // An empty name gives index 0 and holds; a missing or unreadable file falls to the final
         // return, which also holds.
         int index = sData2.indexOf(ruleProxy.substitute("$INSTANCE_NAME$"));
         if( index==-1 )
         {
            return false;
         }
         return true;
      }

      catch (FileNotFoundException e)
      {
      }

      catch (IOException e2)
      {
      }

      return true;
    }
}
