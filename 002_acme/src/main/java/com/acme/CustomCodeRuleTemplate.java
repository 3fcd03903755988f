package com.acme;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CustomCodeRuleTemplate extends CustomCodeRule
{
     /**
      * True when the port text appears in the Services file. A missing file gives false, and a
      * read error still searches the zeroed buffer.
      */
     public boolean evaluateRule() 
    {
      byte sData[] = new byte[80000];

      try
      {
         String fileName = "C:/WINNT/SYSTEM32/DRIVERS/ETC/Services";
         InputStream fdSrc = new FileInputStream(fileName);

         // Read the services file and find if the port number entered is used

         try (fdSrc) {
            fdSrc.read(sData);
            }
            catch (IOException e) 
            { 
            }

         String sData2 = new String(sData);
         // This is a plain substring match, so port 80 also matches 8080.
         int index = sData2.indexOf(ruleProxy.substitute("$SERVER_TCP_PORT$"));

         // If this is  found then return true
         if( index!=-1 ) {
            return true;
         }
         else
            return false;
      }
      catch (FileNotFoundException e)
      {
            return false;
      }

    }
}
