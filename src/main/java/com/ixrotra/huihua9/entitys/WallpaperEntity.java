package com.ixrotra.huihua9.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A downloaded wallpaper row: its image URL and its category. */
@Entity
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String imgUrl;
    private String category;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
