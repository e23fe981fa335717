/*
 * Defines paged news loading by category, with a page reset and a view release.
 */
package com.ralnefen.racechina.home.presenter;

public interface NewsPresenter {
    void resetPage();

    void getNewses(int category);

    void release();
}
