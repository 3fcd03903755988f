/*
 * Rule that holds when the resolved server TCP port is unacceptable, so it fails only for an
 * accepted port; e.g. "8080" fails the rule while "80" or "65001" holds.
 */
package com.acme;

import com.zerog.ia.api.pub.CustomCodeRule;

public class CustomCodeRuleinvalid extends CustomCodeRule
{
    public boolean evaluateRule() 
    {
      int port;
      try
      {
         port = Integer.parseInt( ruleProxy.substitute("$SERVER_TCP_PORT$") );
      }
      catch( NumberFormatException e )
      {
         // A non-numeric port is invalid
         return true;
      }
      // Ports from 1024 to 65000 are valid
      if( port>=1024 && port<=65000 ) {
         return false;
      }
      else
         return true;
    }
}
