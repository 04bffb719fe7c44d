package za.co.garvevan.security;

import java.io.Serializable;
import java.util.List;

/**
 * The security profile of a user: the uacf id, the user's limits for
 * process-action privilages, the agreements the user may act on, the
 * root party and the user's own agreements
 */
public interface UserSecurityProfile extends Serializable {
  public String getUacfId();
  public void setUacfId(String uacfId);
  public List<UserLimit> getLimits();
  public void addLimit(String processName, String actionName, String limitPropertyName, String limitValue);
  public List<Long> getAgreements();
  public void setAgreements(List<Long> agreements);
  public long getPartyOid();
  public void setPartyOid(long partyOid);
  public List<Long> getOwnAgreements();
  public void setOwnAgreements(List<Long> ownAgreements);
}
