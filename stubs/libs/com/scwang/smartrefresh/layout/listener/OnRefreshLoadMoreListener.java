// Stand-in in stubs/ for SmartRefreshLayout's listener.OnRefreshLoadMoreListener: adds the pull-up load-more call.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
