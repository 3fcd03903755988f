/*
 * Rule holding only when the resolved instance name is blank; "  " trims to length zero and holds.
 */
package com.acme;

import com.zerog.ia.api.pub.CustomCodeRule;

public class CustomCodeRuleLabel2 extends CustomCodeRule
{
    public boolean evaluateRule() 
    {
      String instancelabel = ruleProxy.substitute("$INSTANCE_NAME$");
      if( instancelabel.trim().length()==0 )
         return true;
      else
         return false;
    }
}
