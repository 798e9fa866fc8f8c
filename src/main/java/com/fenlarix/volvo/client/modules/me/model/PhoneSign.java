/*
 * Holds sign-in figures with plain accessors: signDays as an int count, and signDaysSetting,
 * extraSign and points as doubles. Unlike the other models here, it neither extends DataSupport
 * nor implements Serializable. Values that are never set read as 0.
 */
package com.fenlarix.volvo.client.modules.me.model;

public class PhoneSign {
    private int signDays;

    private double signDaysSetting;

    private double extraSign;

    private double points;

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public double getSignDaysSetting() {
        return signDaysSetting;
    }

    public void setSignDaysSetting(double signDaysSetting) {
        this.signDaysSetting = signDaysSetting;
    }

    public double getExtraSign() {
        return extraSign;
    }

    public void setExtraSign(double extraSign) {
        this.extraSign = extraSign;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }
}
