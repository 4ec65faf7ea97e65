package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the maker's common library: an activity whose layout is bound to the
 * binding class VB. setDataBindingLayout shows the layout, binds it, then runs initView and bindEvent.
 */
public abstract class BaseActivity<VB, P extends BasePresenter> extends AppCompatActivity {
    protected Context mContext;
    protected VB binding;
    protected P presenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(wrapContent(root));
        binding = bind(this, root);
        initView();
        bindEvent();
    }

    protected View wrapContent(View root) {
        return root;
    }

    /** Makes the binding named by the owner's first type argument over the inflated root. */
    @SuppressWarnings("unchecked")
    static <B> B bind(Object owner, View root) {
        Type type = owner.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return (B) bindingClass.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        loadingDialog = ProgressDialog.show(this, null, "加载中...");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
