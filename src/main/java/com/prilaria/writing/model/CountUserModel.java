/*
 * Gson data holder for a set of user counts, each paired with a maximum. @SerializedName maps the
 * JSON keys to camel-case fields; for example, the key v3_5_max fills v35Max. vthesis and
 * vthesisMax carry no annotation, so under Gson's default naming they bind to JSON keys spelled
 * exactly like the fields. Any key missing from the JSON leaves its field at 0. vhouse is the only
 * count without a matching maximum field. The getters and setters only read and write the fields,
 * and toString prints every field for logging.
 */
package com.prilaria.writing.model;

import com.google.gson.annotations.SerializedName;

public class CountUserModel {

    @SerializedName("v3_5")
    private int v35; // 当前分钟的v3.5版本写作用户
    @SerializedName("v3_5_max")
    private int v35Max ; // 3.5 单节点终端用户总数
    @SerializedName("v4_0")
    private  int v40;    // 新版p4，默认写作用户数
    @SerializedName("v4_0_max")
    private  int v40Max ;
    @SerializedName("vdoc")
    private  int vdoc;   // 文档
    @SerializedName("vdoc_max")
    private  int vdocMax;
    @SerializedName("vimg")
    private  int vimg;   // 流程图
    @SerializedName("vimg_max")
    private  int vimgMax;
    @SerializedName("vhouse")
    private  int vhouse;// 房建
    private  int vthesis;// 论文用户数
    private  int vthesisMax;// 论文客户总数

    public int getV35() {
        return v35;
    }

    public void setV35(int v35) {
        this.v35 = v35;
    }

    public int getV35Max() {
        return v35Max;
    }

    public void setV35Max(int v35Max) {
        this.v35Max = v35Max;
    }

    public int getV40() {
        return v40;
    }

    public void setV40(int v40) {
        this.v40 = v40;
    }

    public int getV40Max() {
        return v40Max;
    }

    public void setV40Max(int v40Max) {
        this.v40Max = v40Max;
    }

    public int getVdoc() {
        return vdoc;
    }

    public void setVdoc(int vdoc) {
        this.vdoc = vdoc;
    }

    public int getVdocMax() {
        return vdocMax;
    }

    public void setVdocMax(int vdocMax) {
        this.vdocMax = vdocMax;
    }

    public int getVimg() {
        return vimg;
    }

    public void setVimg(int vimg) {
        this.vimg = vimg;
    }

    public int getVimgMax() {
        return vimgMax;
    }

    public void setVimgMax(int vimgMax) {
        this.vimgMax = vimgMax;
    }

    public int getVhouse() {
        return vhouse;
    }

    public void setVhouse(int vhouse) {
        this.vhouse = vhouse;
    }

    public int getVthesis() {
        return vthesis;
    }

    public void setVthesis(int vthesis) {
        this.vthesis = vthesis;
    }

    public int getVthesisMax() {
        return vthesisMax;
    }

    public void setVthesisMax(int vthesisMax) {
        this.vthesisMax = vthesisMax;
    }

    @Override
    public String toString() {
        // Every field, including the two unannotated thesis fields, is printed here, which helps
        // check what Gson actually filled in.
        return "CountUserModel{" +
                "v35=" + v35 +
                ", v35Max=" + v35Max +
                ", v40=" + v40 +
                ", v40Max=" + v40Max +
                ", vdoc=" + vdoc +
                ", vdocMax=" + vdocMax +
                ", vimg=" + vimg +
                ", vimgMax=" + vimgMax +
                ", vhouse=" + vhouse +
                ", vthesis=" + vthesis +
                ", vthesisMax=" + vthesisMax +
                '}';
    }
}
