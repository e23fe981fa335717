package com.ralnefen.racechina.base;

import android.support.v4.app.Fragment;

/**
 * Base of every fragment. The fragments bind their own views in onCreateView.
 */
public class BaseFragment extends Fragment {
}
