package com.viterbi.basecore;

/** Plain stand-in for the maker's ad core (not rebuilt): the ad place keys. */
public class IL1Iii_2 {
    public static final String IL1Iii = "home";
    public static final String ILil = "draw";
}
