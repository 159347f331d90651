/*
 * Room row of the travel table that is also Serializable, so a whole entry can be put into a
 * Bundle.
 */
package com.travel.one.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One guide entry, seeded from the assets; travels between screens as the "data" extra.
 * is_sc is 1 when the entry is collected.
 */
@Entity(tableName = "travel")
public class TravelEntity implements Serializable {

    /**
     * Ids grow with insert order, so queryHotClass's MIN(id) per kind picks the first seeded entry
     * of each kind.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String banner;
    private String content;
    /**
     * The grouping key of queryKind and queryHotClass.
     */
    private String kind;
    /**
     * An int and not a boolean because the dao's queries test is_sc = 1 and setCollection writes
     * the value directly.
     */
    private int is_sc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getIs_sc() {
        return is_sc;
    }

    public void setIs_sc(int is_sc) {
        this.is_sc = is_sc;
    }
}
