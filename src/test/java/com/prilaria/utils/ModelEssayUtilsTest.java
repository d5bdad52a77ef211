package com.prilaria.utils;

import static com.prilaria.writing.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.helper.ModelEssayCountHelper;
import com.prilaria.writing.model.SampleListModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** ModelEssayUtils' rules: refresh replaces, load-more appends, an empty page ends paging, search, opening an essay. */
@RunWith(AppTestRunner.class)
public class ModelEssayUtilsTest {

    private interface Fetch {
        void page(int page, boolean loadMore);
    }

    private FragmentActivity host;
    private SmartRefreshLayout refresh;
    private BaseQuickAdapter<SampleListModel, BaseViewHolder> adapter;
    private int page;
    private Integer category;
    private String keyword;

    /** A list wired as the essay screens wire theirs: refresh loads page 0, load-more the next page. */
    private void list(Fetch fetch) {
        SPUtils.getInstance().clear(); // a fresh install: SPUtils keeps its preferences from earlier tests
        launchAndAgree(); // the request signature needs the security library, the view limit the config
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        refresh = new SmartRefreshLayout(host);
        RecyclerView rv = new RecyclerView(host);
        refresh.addView(rv);
        refresh.setRefreshFooter(new ClassicsFooter(host));
        refresh.setEnableLoadMore(true);
        host.setContentView(refresh);
        adapter = ModelEssayUtils.INSTANCE.createAdapter();
        ModelEssayUtils.INSTANCE.setupRecyclerView(host, rv, adapter);
        refresh.setOnRefreshListener(l -> fetch.page(page = 0, false));
        refresh.setOnLoadMoreListener(l -> fetch.page(++page, true));
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void refreshed() {
        assertTrue(refresh.autoRefresh());
        until("the refresh", 10, () -> refresh.getState() == RefreshState.None);
    }

    private void loadedMore(int size) {
        until("load-more offered", 10, refresh::autoLoadMore);
        until(size + " essays", 10, () -> refresh.getState() == RefreshState.None && adapter.getData().size() == size);
    }

    /** Once the list has ended, load-more is no longer offered (and a further page would be asked for if it were). */
    private void ended(int size) {
        until("load-more offered", 10, refresh::autoLoadMore);
        until("the end of the list", 10, () -> refresh.getState() == RefreshState.None && !refresh.autoLoadMore());
        assertEquals(size, adapter.getData().size());
    }

    @Test
    public void documentListRefreshReplacesLoadMoreAppendsEmptyPageEnds() {
        list((p, more) -> ModelEssayUtils.INSTANCE.fetchDocumentList(host, category, null, p, host, adapter, refresh, more));
        refreshed();
        assertEquals(20, adapter.getData().size());
        loadedMore(40);
        Set<Integer> ids = new HashSet<>();
        for (SampleListModel e : adapter.getData()) ids.add(e.getId());
        assertEquals("page 2 follows page 1", 40, ids.size());

        category = 146;
        refreshed();
        assertEquals(12, adapter.getData().size());
        for (SampleListModel e : adapter.getData()) assertEquals(Integer.valueOf(146), e.getCategoryId());
        ended(12);
    }

    @Test
    public void searchPagesMatchesEndsAndKeepsTheListWhenRefused() {
        list((p, more) -> ModelEssayUtils.INSTANCE.fetchSearchList(host, keyword, p, 5, host, adapter, refresh, more));
        keyword = "乡村振兴";
        refreshed();
        assertEquals(5, adapter.getData().size());
        loadedMore(10);
        loadedMore(12);
        for (SampleListModel e : adapter.getData()) assertTrue(e.getTitle().contains(keyword));
        ended(12);

        keyword = " "; // the server refuses an empty query: what is listed stays
        refresh.resetNoMoreData();
        refreshed();
        assertEquals(12, adapter.getData().size());

        keyword = "没有这样的范文";
        refreshed();
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void anEssayOpensForAUserUnderTheDailyLimitAndCountsOnlyWhenItLoads() {
        list((p, more) -> ModelEssayUtils.INSTANCE.fetchDocumentList(host, 146, null, p, host, adapter, refresh, more));
        refreshed();
        RecyclerView rv = (RecyclerView) adapter.getRecyclerView();
        String countKey = "ModelEssayCount_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // logged out: sent to log in, nothing opens
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(500);
        assertEquals("LoginActivity", nextStarted());
        registerAndLogin();

        // a user under the limit: the details open, one view counted
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        until("the details", 10, () -> "SampleDetailsActivity".equals(nextStarted()));
        assertEquals(1, SPUtils.getInstance().getInt(countKey));

        // details that fail to load open nothing and are not counted
        ModelEssayUtils.INSTANCE.fetchDocumentDetailsAndStartActivity(host, 999999);
        run(1500);
        assertNull(nextStarted());
        assertEquals(1, SPUtils.getInstance().getInt(countKey));

        // at the day's limit (5 for a user without membership) nothing opens
        for (int i = 1; i < 5; i++) ModelEssayCountHelper.addCount();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        run(1500);
        assertNull(nextStarted());
        assertEquals(5, SPUtils.getInstance().getInt(countKey));
    }

    private String nextStarted() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
