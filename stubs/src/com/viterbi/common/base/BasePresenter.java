// Stand-in for the maker's base library (not served by any registry): the presenter side of a contract.
package com.viterbi.common.base;

public interface BasePresenter {
}
