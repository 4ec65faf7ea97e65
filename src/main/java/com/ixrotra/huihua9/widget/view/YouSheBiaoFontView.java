/*
 * A text view whose constructors all run init, which drops the extra font padding and applies a
 * bold typeface obtained from FontCache for the font/youshebiao.ttf path.
 */
package com.ixrotra.huihua9.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.ixrotra.huihua9.utils.FontCache;

public class YouSheBiaoFontView extends androidx.appcompat.widget.AppCompatTextView {
    public YouSheBiaoFontView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Without font padding the text is not given the extra space above and below its glyphs,
        // so it sits tighter against the view bounds.
        this.setIncludeFontPadding(false);
        this.setTypeface(FontCache.getTypeface("font/youshebiao.ttf", context, Typeface.BOLD));
    }

    public YouSheBiaoFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YouSheBiaoFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
