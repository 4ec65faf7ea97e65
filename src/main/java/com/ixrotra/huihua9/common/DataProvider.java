package com.ixrotra.huihua9.common;

import com.lgzkmbg.jhm.R;
import com.ixrotra.huihua9.entitys.IconEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataProvider {
    /** The home gallery's pages. */
    public static List<IconEntity> getGalleryList() {
        List<IconEntity> list = new ArrayList<>();
        list.add(new IconEntity(R.mipmap.aa_gallery01));
        list.add(new IconEntity(R.mipmap.aa_gallery02));
        list.add(new IconEntity(R.mipmap.aa_gallery03));
        return list;
    }

    /** The drawing types, one tab each, named as in the image data. */
    public static List<String> getDrawingTypes() {
        return Arrays.asList("卡通", "动物", "植物", "人物", "风景");
    }
}
