package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Thin entry under the name the app calls, handing on to the real Glide: Glide.with(ctx).load(url).into(view). */
public class ILil_2 {
    private final RequestManager requests;
    private RequestBuilder<Drawable> request;

    private ILil_2(RequestManager requests) {
        this.requests = requests;
    }

    public static ILil_2 iIlLiL(Context context) {
        return new ILil_2(Glide.with(context));
    }

    public ILil_2 ll丨L1ii(String url) {
        request = requests.load(url);
        return this;
    }

    public void Liil1L1l(ImageView view) {
        request.into(view);
    }
}
