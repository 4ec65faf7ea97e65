package com.viterbi.common.widget.dialog;

/** Stand-in for the maker's common library: the confirm dialog's listener. */
public interface DialogListener {
    interface OnConfirmListener {
        void cancel();

        void confirm();
    }
}
