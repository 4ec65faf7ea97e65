package com.viterbi.common.widget.dialog;

/** Stand-in for the maker's common library: the confirm dialog's listener. */
public interface IL1Iii_2 {
    interface I1I {
        void cancel();

        void IL1Iii();
    }
}
