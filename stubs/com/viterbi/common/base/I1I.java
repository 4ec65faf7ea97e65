package com.viterbi.common.base;

/** Stand-in for the maker's common library (not served): the base view of a presenter. */
public interface I1I {
    void showLoadingDialog();

    void hideLoading();
}
