/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: what the refresh and load-more listeners receive.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The library's methods, such as finishRefresh, are not declared here, so a listener can't call
 * them through this type.
 */
public interface RefreshLayout {
}
