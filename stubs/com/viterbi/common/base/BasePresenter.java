package com.viterbi.common.base;

/** Stand-in for the maker's common library: the base presenter type. */
public interface BasePresenter {
}
