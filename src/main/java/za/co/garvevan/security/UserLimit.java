package za.co.garvevan.security;

/**
 * An interface that encapsulates a users' limits for
 * process-action privilages
 */
public interface UserLimit {
  public String getProcessName();
  public void setProcessName(String s);
  public String getActionName();
  public void setActionName(String s);
  public String getLimitPropertyName();
  public void setLimitPropertyName(String s);
  public String getLimitValue();
  public void setLimitValue(String s);
}
