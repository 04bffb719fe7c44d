/*
 * Holds one user's profile in plain mutable fields, with no checks and no copying in any getter or
 * setter.
 */
package za.co.garvevan.security;

import java.util.ArrayList;
import java.util.List;

public class UserSecurityProfileImpl implements UserSecurityProfile {
  private String uacfId=null;
  /**
   * Starts empty and grows only through addLimit; getLimits returns this list itself, so a
   * caller's additions or removals change the profile.
   */
  private List<UserLimit> limits=new ArrayList<UserLimit>();
  /**
   * The uacf id and both agreement lists stay null until set, and the setters keep the caller's
   * list rather than a copy.
   */
  private List<Long> agreements=null;
  /**
   * Zero until setPartyOid is called.
   */
  private long partyOid=0;
  private List<Long> ownAgreements=null;

  public UserSecurityProfileImpl() {}

  public void addLimit(String processName, String actionName, String limitPropertyName, String limitValue) {
    limits.add(new UserLimitImp(processName, actionName, limitPropertyName, limitValue));
  }

  public String getUacfId()                                { return uacfId; }
  public void setUacfId(String uacfId)                     { this.uacfId = uacfId; }
  public List<UserLimit> getLimits()                       { return limits; }
  public List<Long> getAgreements()                        { return agreements; }
  public void setAgreements(List<Long> agreements)         { this.agreements = agreements; }
  public long getPartyOid()                                { return partyOid; }
  public void setPartyOid(long partyOid)                   { this.partyOid = partyOid; }
  public List<Long> getOwnAgreements()                     { return ownAgreements; }
  public void setOwnAgreements(List<Long> ownAgreements)   { this.ownAgreements = ownAgreements; }
}
