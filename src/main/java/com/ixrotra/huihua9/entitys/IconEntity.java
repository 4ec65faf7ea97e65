package com.ixrotra.huihua9.entitys;

/** One gallery page: a picture resource. */
public class IconEntity {
    private final int icon;

    public IconEntity(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
