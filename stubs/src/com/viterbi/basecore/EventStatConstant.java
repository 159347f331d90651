// Plain stand-in for the maker's event SDK (not served by any registry): the names of the tab pages.
package com.viterbi.basecore;

public class EventStatConstant {

    public static final String PAGE_TAB1 = "tab1";
    public static final String PAGE_TAB2 = "tab2";
    public static final String PAGE_TAB4 = "tab4";
}
