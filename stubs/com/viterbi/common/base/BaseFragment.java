package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the maker's common library: a fragment whose layout (onSetLayoutId) is
 * bound to the binding class VB in onCreateView, then initView and bindEvent run.
 */
public abstract class BaseFragment<VB, P extends BasePresenter> extends Fragment {
    protected Context mContext;
    protected VB binding;
    protected P presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(this, root);
        initView();
        bindEvent();
        return root;
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activity) {
        startActivity(new Intent(mContext, activity));
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?, ?>) getActivity()).showLoadingDialog();
        }
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
