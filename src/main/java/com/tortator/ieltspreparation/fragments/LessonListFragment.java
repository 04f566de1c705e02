package com.tortator.ieltspreparation.fragments;

import android.support.v4.app.Fragment;

/**
 * Page 1 of TestPagerAdapter. The essays screen has one tab, so this page is never shown: it is
 * the plainest Fragment that lets TestPagerAdapter compile.
 */
public class LessonListFragment extends Fragment {
}
