/*
 * Rule that holds when the trimmed instance name is not a plain int: " 42 " trims and parses, so
 * the rule fails, while "abc" or "99999999999", past int range, throws and holds.
 */
package com.acme;

import com.zerog.ia.api.pub.CustomCodeRule;

public class CustomCodeRuleLabel3 extends CustomCodeRule
{
    public boolean evaluateRule() 
    {
      boolean result = true;
      String instancelabel = ruleProxy.substitute("$INSTANCE_NAME$");
      instancelabel = instancelabel.trim();
      try
      {
        Integer.parseInt( instancelabel );
        result = false;
      }

      catch( NumberFormatException  e)
      {
        result = true;
      }

      catch( Throwable  t)
      {
        result = true;
      }

      return result;
    }
}
