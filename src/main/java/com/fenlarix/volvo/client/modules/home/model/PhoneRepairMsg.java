/*
 * Holds six fields about one machine's messages: messId, catName, notReadCount, mainCycle, eqVin
 * and workHours, each with a getter and setter. It extends DataSupport and is Serializable.
 */
package com.fenlarix.volvo.client.modules.home.model;

import com.zaltemex.db.litepal.crud.DataSupport;

import java.io.Serializable;

public class PhoneRepairMsg extends DataSupport implements Serializable{

    /**
     * messId : 12415
     * catName : EC300D
     * notReadCount : 95
     * mainCycle : 250
     */
    private int messId;
    private String catName;
    /**
     * notReadCount defaults to 0, so a record built without it reports nothing unread.
     */
    private int notReadCount;
    private String mainCycle;
    private String eqVin;
    /**
     * workHours is a double but mainCycle is a String, so comparing the two means parsing
     * mainCycle first, for example "250" to 250.
     */
    private double workHours;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public double getWorkHours() {
        return workHours;
    }

    public void setWorkHours(double workHours) {
        this.workHours = workHours;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public String getEqVin() {
        return eqVin;
    }

    public void setEqVin(String eqVin) {
        this.eqVin = eqVin;
    }

    public String getMainCycle() {
        return mainCycle;
    }

    public void setMainCycle(String mainCycle) {
        this.mainCycle = mainCycle;
    }

    public int getMessId() {
        return messId;
    }

    public void setMessId(int messId) {
        this.messId = messId;
    }
}
