// Stand-in for the Kyzh channel SDK, which no registry serves.
package com.kyzh.sdk2.beans;

public class RoleBean {
  private String roleName;
  private String charId;
  private String level;
  private String power;
  private String serverId;
  private String serverName;

  public String getRoleName() {
    return roleName;
  }

  public RoleBean setRoleName(String roleName) {
    this.roleName = roleName;
    return this;
  }

  public String getCharId() {
    return charId;
  }

  public RoleBean setCharId(String charId) {
    this.charId = charId;
    return this;
  }

  public String getLevel() {
    return level;
  }

  public RoleBean setLevel(String level) {
    this.level = level;
    return this;
  }

  public String getPower() {
    return power;
  }

  public RoleBean setPower(String power) {
    this.power = power;
    return this;
  }

  public String getServerId() {
    return serverId;
  }

  public RoleBean setServerId(String serverId) {
    this.serverId = serverId;
    return this;
  }

  public String getServerName() {
    return serverName;
  }

  public RoleBean setServerName(String serverName) {
    this.serverName = serverName;
    return this;
  }
}
