package com.ixrotra.huihua9.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A downloaded picture to draw over: its image URL and its drawing type. */
@Entity
public class ImageEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String imgUrl;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
