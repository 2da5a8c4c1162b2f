/*
 * HelpFragment variant that keeps the layout and tab wiring and swaps only the three tab labels
 * and the three child pages.
 */
package com.bradetro.bCheng.testfrgament;

import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.testfrgament.childfragment.ChildMyHelpFragment;
import com.bradetro.bCheng.testfrgament.childfragment.HelpAlreadyFragment;
import com.bradetro.bCheng.testfrgament.childfragment.MyHelpAllFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的求助 page: the user's requests for help, as all / open (state 2) / helped (state 1).
 */
public class MyHelpFragment extends HelpFragment {

    @Override
    protected ArrayList<String> titles() {
        return new ArrayList<>(Arrays.asList("全部", "求助", "已协助"));
    }

    @Override
    protected ArrayList<BaseFragment> pages() {
        // Pages line up with titles() by position, and a new set of fragments is built on every
        // call.
        return new ArrayList<BaseFragment>(Arrays.asList(new MyHelpAllFragment(), new ChildMyHelpFragment(), new HelpAlreadyFragment()));
    }
}
