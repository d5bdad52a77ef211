/*
 * Models invitation earnings parsed by Gson: today's money, total money, the amount earned from
 * invitations, the invite count, and a list of invited users with their payment details. Every
 * field is a boxed or reference type. A key missing from the JSON therefore leaves its getter
 * returning null, and an absent invitation_list leaves the list null rather than empty.
 */
package com.prilaria.writing.user.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitationInfoEntity {

  @SerializedName("todayMoney")
  private Integer todayMoney;

  @SerializedName("money")
  private Integer money;
  @SerializedName("invitation_money")
  private Integer invitationMoney;
  @SerializedName("invitation_num")
  private Integer invitationNum;
  @SerializedName("invitation_list")
  private List<InvitationListDTO> invitationList;

  public Integer getTodayMoney() {
    return todayMoney;
  }

  public void setTodayMoney(Integer todayMoney) {
    this.todayMoney = todayMoney;
  }

  public Integer getMoney() {
    return money;
  }

  public void setMoney( Integer money) {
    this.money = money;
  }

  public Integer getInvitationMoney() {
    return invitationMoney;
  }

  public void setInvitationMoney( Integer invitationMoney) {
    this.invitationMoney = invitationMoney;
  }

  public Integer getInvitationNum() {
    return invitationNum;
  }

  public void setInvitationNum(Integer invitationNum) {
    this.invitationNum = invitationNum;
  }

  public List<InvitationListDTO> getInvitationList() {
    return invitationList;
  }

  public void setInvitationList(List<InvitationListDTO> invitationList) {
    this.invitationList = invitationList;
  }

  /**
   * Prints money, invitationMoney, invitationNum and the list but not todayMoney. The list prints
   * through each InvitationListDTO's own toString.
   */
  @Override
  public String toString() {
    return "InvitationInfoEntity{" +
        "money=" + money +
        ", invitationMoney=" + invitationMoney +
        ", invitationNum=" + invitationNum +
        ", invitationList=" + invitationList +
        '}';
  }

  /**
   * One invited user, read from the pay_money, pay_time, create_time, nick and avatar keys:
   * payment amount and time, creation time, nickname and avatar.
   */
  public static class InvitationListDTO {

    /**
     * A Double rather than an Integer, so a fractional amount such as 9.9 survives parsing
     * unchanged.
     */
    @SerializedName("pay_money")
    private Double payMoney;

    @SerializedName("pay_time")
    private String payTime;

    @SerializedName("create_time")
    private String createTime;
    @SerializedName("nick")
    private String nick;
    @SerializedName("avatar")
    private String avatar;

    public Double getPayMoney() {
      return payMoney;
    }

    public void setPayMoney( Double payMoney) {
      this.payMoney = payMoney;
    }
    public String getPayTime() {
      return payTime;
    }

    public void setPayTime( String payTime) {
      this.payTime = payTime;
    }

    public String getCreateTime() {
      return createTime;
    }

    public void setCreateTime(String createTime) {
      this.createTime = createTime;
    }

    public String getNick() {
      return nick;
    }

    public void setNick(String nick) {
      this.nick = nick;
    }

    public String getAvatar() {
      return avatar;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    /**
     * createTime, nick and avatar are wrapped in single quotes, while payTime prints without them
     * like the numeric payMoney.
     */
    @Override
    public String toString() {
      return "InvitationListDTO{" +
          "payMoney=" + payMoney +
          ", payTime=" + payTime +
          ", createTime='" + createTime + '\'' +
          ", nick='" + nick + '\'' +
          ", avatar='" + avatar + '\'' +
          '}';
    }
  }
}
