package com.example.appointmentcleaning.Dao;

/**
 * One order as stored in the contactinfo tables: the service's picture (a drawable id), name,
 * package and price, the order number and time it was placed, and the customer's name (ed1),
 * phone (ed2), address (ed3) and appointment time (ed4).
 */
public class Msg {
    private int imagepath;
    private String name;
    private String type;
    private String money;
    private String number;
    private String time;
    private String ed1;
    private String ed2;
    private String ed3;
    private String ed4;

    public int getImagepath() {
        return imagepath;
    }

    public void setImagepath(int imagepath) {
        this.imagepath = imagepath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEd1() {
        return ed1;
    }

    public void setEd1(String ed1) {
        this.ed1 = ed1;
    }

    public String getEd2() {
        return ed2;
    }

    public void setEd2(String ed2) {
        this.ed2 = ed2;
    }

    public String getEd3() {
        return ed3;
    }

    public void setEd3(String ed3) {
        this.ed3 = ed3;
    }

    public String getEd4() {
        return ed4;
    }

    public void setEd4(String ed4) {
        this.ed4 = ed4;
    }
}
