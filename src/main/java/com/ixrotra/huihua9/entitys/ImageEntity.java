package com.ixrotra.huihua9.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A downloaded picture to draw over: its image URL and its drawing type. */
@Entity
public class ImageEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String imgUrl;
    public String type;

    public String getImgUrl() {
        return imgUrl;
    }
}
