/*
 * Holds one process-action limit as four mutable string fields that each start null and are read
 * and written through the UserLimit accessors. Being Serializable, instances can be passed by
 * value.
 */
package za.co.garvevan.security;

import java.io.Serializable;

public class UserLimitImp implements UserLimit, Serializable {
  private String processName=null;
  private String actionName=null;
  private String limitPropertyName=null;
  private String limitValue=null;

  public UserLimitImp() {}

  /**
   * Each argument goes through its setter, so the fields are set the same way as by later calls,
   * and any argument may be null.
   */
  public UserLimitImp(String processName,
                      String actionName,
                      String limitPropertyName,
                      String limitValue) {
    setProcessName(processName);
    setActionName(actionName);
    setLimitPropertyName(limitPropertyName);
    setLimitValue(limitValue);
  }

  public String getProcessName()                         { return processName; }
  public void setProcessName(String processName) { this.processName = processName; }
  public String getActionName()                          { return actionName; }
  public void setActionName(String actionName)   { this.actionName = actionName; }
  public String getLimitPropertyName()                         { return limitPropertyName; }
  public void setLimitPropertyName(String limitPropertyName)   { this.limitPropertyName = limitPropertyName; }
  public String getLimitValue()                          { return limitValue; }
  public void setLimitValue(String limitValue)   { this.limitValue = limitValue; }

}
