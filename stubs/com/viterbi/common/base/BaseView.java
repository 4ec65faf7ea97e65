package com.viterbi.common.base;

/** Stand-in for the maker's common library: the base view of a presenter. */
public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
