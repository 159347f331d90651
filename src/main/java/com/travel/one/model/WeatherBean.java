package com.travel.one.model;

/**
 * A weather to pick for a note: its name and icon.
 */
public class WeatherBean {

    private String name;
    private int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
