/*
 * Holds the type page's RecyclerView, id rv_one; setOnClickListener hands the listener to no view.
 */
package com.ixrotra.huihua9.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.lgzkmbg.jhm.R;

/** Hand-written binding of fra_image_list.xml. */
public class FraImageListBinding {
    public final RecyclerView rvOne;

    public FraImageListBinding(View root) {
        rvOne = root.findViewById(R.id.rv_one);
    }

    public void setOnClickListener(View.OnClickListener listener) {
    }
}
