/*
 * Room row of the note table; Room reads and writes the private fields through their getters and
 * setters, so each field needs both.
 */
package com.travel.one.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A travel note of one type: its weather, date and text.
 */
@Entity(tableName = "note")
public class NoteEntity {

    /**
     * Left at 0 on a new note, so Room assigns the id on insert; NoteDao sorts by it descending to
     * show the newest first.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String type;
    /**
     * Holds the weather's name, as NoteActivity copies it from the "name" extra.
     */
    private String weather;
    private String time;
    private String msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
