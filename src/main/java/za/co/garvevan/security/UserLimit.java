package za.co.garvevan.security;

/**
 * An interface that encapsulates a users' limits for
 * process-action privilages
 */
public interface UserLimit {
  public String getProcessName();
  public void setProcessName(String processName);
  public String getActionName();
  public void setActionName(String actionName);
  public String getLimitPropertyName();
  public void setLimitPropertyName(String limitPropertyName);
  /**
   * The limit value is kept as a string, and nothing here parses or range-checks it.
   */
  public String getLimitValue();
  public void setLimitValue(String limitValue);
}
