/*
 * Holds six fields as a plain bean in which each getter and setter reads or writes only its own
 * field without validation, so any call order gives the same state.
 */
package com.fenlarix.volvo.client.modules.device.model;

public class DeviceCat {
    /**
     * isUse is an int rather than a boolean, so the setter accepts any value and an unset instance
     * reads 0.
     */
    private int isUse;
    private long eqCatId;
    private String catName;
    private String vdisId;
    private long eqTypeVdisId;
    private String synDate;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public long getEqCatId() {
        return eqCatId;
    }

    public void setEqCatId(long eqCatId) {
        this.eqCatId = eqCatId;
    }

    public String getSynDate() {
        return synDate;
    }

    public void setSynDate(String synDate) {
        this.synDate = synDate;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getVdisId() {
        return vdisId;
    }

    public void setVdisId(String vdisId) {
        this.vdisId = vdisId;
    }

    public long getEqTypeVdisId() {
        return eqTypeVdisId;
    }

    public void setEqTypeVdisId(long eqTypeVdisId) {
        this.eqTypeVdisId = eqTypeVdisId;
    }
}
