/*
 * Rule that holds when the instance name occurs in /etc/services, read as text from a single read
 * of at most 80000 bytes.
 */
package com.acme;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CustomCodeRuleLabel4 extends CustomCodeRule
{
    public boolean evaluateRule() 
    {
      byte sData[] = new byte[80000];
      try
      {
         String fileName = "/etc/services";
         FileInputStream fdSrc = new FileInputStream(fileName);
         try (fdSrc) { fdSrc.read(sData); }
         String sData2 = new String(sData);
         // An empty name matches at index 0; if the file is missing or reading fails, control
         // falls to the final return and the rule holds.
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
