package com.example.appointmentcleaning.Domain;

/**
 * A row of the home tab's article list: picture (a drawable id), title and view count.
 */
public class ListOneitem {
    private int imagepath;
    private String name;
    private String browse;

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

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }
}
