/*
 * HelpFragment variant that reuses its layout and tab setup and replaces only the tab labels and
 * the three child lists.
 */
package com.bradetro.bCheng.testfrgament;

import com.bradetro.bCheng.fragment.BaseFragment;
import com.bradetro.bCheng.testfrgament.childfragment.ServiceAllFragment;
import com.bradetro.bCheng.testfrgament.childfragment.ServiceAlreadyFragment;
import com.bradetro.bCheng.testfrgament.childfragment.ServiceFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 我的服务 page: the user's services, as all / open (state 2) / done (state 1).
 */
public class MyServiceFragment extends HelpFragment {

    @Override
    protected ArrayList<String> titles() {
        return new ArrayList<>(Arrays.asList("全部", "服务", "已服务"));
    }

    @Override
    protected ArrayList<BaseFragment> pages() {
        // Order matches titles() entry for entry, and fresh fragments are created on each call.
        return new ArrayList<BaseFragment>(Arrays.asList(new ServiceAllFragment(), new ServiceFragment(), new ServiceAlreadyFragment()));
    }
}
