/*
 * One day of a check-in calendar: the day number, whether that day was checked in, and whether it
 * is the current day.
 */
package com.dranoren.dkwgames.bean;

public class CheckinBean {

    private int day;//签到的日期
    private boolean isCheckin;//是否签到
    private boolean isToday;//是否是当天

    /**
     * Leaves isToday false; call setToday(true) to mark the current day.
     */
    public CheckinBean(int day,boolean checkinStatus){
        this.day = day;
        this.isCheckin = checkinStatus;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCheckin() {
        return isCheckin;
    }

    public void setCheckin(boolean checkin) {
        isCheckin = checkin;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    /**
     * Prints all three fields, for logging.
     */
    @Override
    public String toString() {
        return "CheckinBean{" +
                "day=" + day +
                ", isCheckin=" + isCheckin +
                ", isToday=" + isToday +
                '}';
    }
}
