package com.luck.picture.lib.ILil;

import com.luck.picture.lib.config.SelectMimeType;

/** Thin entry under the name the app calls, handing on to the real PictureSelector's SelectMimeType. */
public class lu4e28Li1LL {
    public static int I1I() {
        return SelectMimeType.ofImage();
    }
}
