// Stand-in for SmartRefreshLayout 1.x RefreshFooter: a footer is a View shown while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
