package com.ixrotra.huihua9.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A downloaded wallpaper row: its image URL and its category. */
@Entity
public class WallpaperEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String imgUrl;
    public String category;

    public String getImgUrl() {
        return imgUrl;
    }
}
