package com.valvadex.com.ui.fragment;

/**
 * The make-friends page of all users.
 */
public class LiveUserFragment extends LiveRecommentFragment {
    public LiveUserFragment() {
        super(5, null);
    }
}
