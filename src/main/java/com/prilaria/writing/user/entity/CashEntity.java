/*
 * Models one cash-withdrawal record that Gson fills from snake_case JSON keys, and turns its
 * numeric state into a display label.
 */
package com.prilaria.writing.user.entity;

import com.google.gson.annotations.SerializedName;

public class CashEntity {

  @SerializedName("id")
  private int id;
  @SerializedName("uid")
  private int uid;
  @SerializedName("money")
  private long money;
  @SerializedName("casher")
  private String casher;
  @SerializedName("create_time")
  private String createTime;
  @SerializedName("cash_time")
  private String cashTime;
  @SerializedName("state")
  private int state;

  /**
   * The fields are primitive ints, so the getters box them to Integer and the Integer setters
   * unbox. Passing null to setId, setUid or setState throws NullPointerException.
   */
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Integer getUid() {
    return uid;
  }

  public void setUid(Integer uid) {
    this.uid = uid;
  }

  public long getMoney() {
    return money;
  }

  public void setMoney(long money) {
    this.money = money;
  }

  public String getCasher() {
    return casher;
  }

  public void setCasher(String casher) {
    this.casher = casher;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getCashTime() {
    return cashTime;
  }

  public void setCashTime(String cashTime) {
    this.cashTime = cashTime;
  }

  public Integer getState() {
    return state;
  }

  public void setState(Integer state) {
    this.state = state;
  }


  /**
   * Maps state to a label: 0 gives "审核中" (under review), 1 gives "提现失败" (withdrawal failed) and 2
   * gives "已打款" (paid out). Any other value, such as 3 or -1, gives "未知" (unknown).
   */
  public String getStateText(){
    if (state == 0){
      return "审核中";
    }else if (state == 1){
      return "提现失败";
    }else if (state == 2){
      return "已打款";
    }
    return "未知";
  }
}
