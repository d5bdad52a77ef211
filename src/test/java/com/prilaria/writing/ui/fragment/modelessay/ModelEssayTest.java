package com.prilaria.writing.ui.fragment.modelessay;

import static com.prilaria.writing.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.MainActivity;
import com.prilaria.writing.R;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.model.SampleListModel;
import com.prilaria.writing.ui.activity.SampleDetailsActivity;
import com.prilaria.writing.ui.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The model-essay tab: every category tab lists its essays, load-more, an essay's details and save, search. */
@RunWith(AppTestRunner.class)
public class ModelEssayTest {

    @Test
    public void categoriesLoadMoreDetailsAndSearch() {
        SPUtils.getInstance().clear(); // a fresh install: SPUtils keeps its preferences from earlier tests
        MainActivity main = launchAndAgree();
        registerAndLogin();
        until("the model-essay tab", 10, () -> {
            main.findViewById(R.id.item_bbs).performClick();
            return main.findViewById(R.id.magic_indicator) != null;
        });
        ViewPager pager = main.findViewById(R.id.viewPager);

        // every category page, the sub-packages' tab hosts included, lists one category of its own
        Set<String> categories = new HashSet<>();
        for (int i = 1; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            Fragment page = shown(pager, i);
            ViewPager inner = page.getView().findViewById(R.id.viewPager);
            for (int j = 0; j < (inner == null ? 1 : inner.getAdapter().getCount()); j++) {
                if (inner != null) {
                    inner.setCurrentItem(j);
                    page = shown(inner, j);
                }
                List<SampleListModel> essays = list(page).getData();
                String category = essays.get(0).getCategoryName();
                for (SampleListModel e : essays) assertEquals(category, e.getCategoryName());
                assertTrue("two tabs list " + category, categories.add(category));
            }
        }
        assertEquals(27, categories.size());

        // "全部": every category, a second page on load-more
        pager.setCurrentItem(0);
        Fragment all = shown(pager, 0);
        BaseQuickAdapter<SampleListModel, ?> allList = list(all);
        assertEquals(20, allList.getData().size());
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        layout(main.getWindow().getDecorView());
        until("load-more offered", 10, refresh::autoLoadMore); // once the page's own refresh has ended
        until("the second page", 10, () -> allList.getData().size() == 40);
        assertNotEquals(allList.getData().get(0).getId(), allList.getData().get(20).getId());
        // a pull to refresh starts again at the first page
        Integer firstId = allList.getData().get(0).getId();
        until("refresh offered", 10, refresh::autoRefresh);
        until("the first page again", 10, () -> allList.getData().size() == 20 && firstId.equals(allList.getData().get(0).getId()));

        // an essay opens with its text, and saves to a file
        SampleListModel first = allList.getData().get(0);
        RecyclerView rv = all.getView().findViewById(R.id.rv);
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        run(1000);
        SampleDetailsActivity details = startNext(SampleDetailsActivity.class);
        assertEquals(first.getTitle(), ((TextView) details.findViewById(R.id.titleinfo)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.fullContent)).getText().toString().startsWith(first.getPreviewContent()));
        // the device has shared storage and the user grants all-files access on its settings page
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        details.findViewById(R.id.dolan).performClick();
        run(300);
        File[] saved = new File(LocalConfig.DOCUMENT_WRITING_SAVE_PATH).listFiles((d, n) -> n.startsWith(first.getTitle()));
        assertEquals(1, saved.length);
        details.finish();
        SampleDetailsActivity.Companion.start(main, first.getId()); // by the item's id alone
        run(1000);
        assertEquals(first.getTitle(), ((TextView) startNext(SampleDetailsActivity.class).findViewById(R.id.titleinfo)).getText().toString());

        // search: an empty query is refused, a query lists the essays that hold it
        main.findViewById(R.id.search).performClick();
        SearchActivity search = startNext(SearchActivity.class);
        search.findViewById(R.id.searchicon).performClick();
        assertEquals("搜索内容不能为空", toastText());
        ((TextView) search.findViewById(R.id.search)).setText("乡村振兴");
        search.findViewById(R.id.searchicon).performClick();
        RecyclerView results = search.findViewById(R.id.rv);
        until("search results", 10, () -> ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size() == 12);
        // text typed but not searched leaves load-more on the searched text
        ((TextView) search.findViewById(R.id.search)).setText("工作");
        SmartRefreshLayout searchRefresh = search.findViewById(R.id.refreshLayout);
        layout(search.getWindow().getDecorView());
        until("load-more offered", 10, searchRefresh::autoLoadMore);
        run(1500);
        assertEquals(12, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
        for (Object e : ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) {
            assertTrue(((SampleListModel) e).getTitle().contains("乡村振兴"));
        }
    }

    /** The page of the pager at that index once its list has loaded. */
    private static Fragment shown(ViewPager pager, int index) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        until("page " + index, 10, () -> page.getView() != null
                && (page.getView().findViewById(R.id.viewPager) != null || !list(page).getData().isEmpty()));
        return page;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<SampleListModel, ?> list(Fragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        return (BaseQuickAdapter<SampleListModel, ?>) rv.getAdapter();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The text of the last toast, which the app's toast framework shows in a view of its style. */
    private static String toastText() {
        View v = ShadowToast.getLatestToast().getView();
        if (v == null) return ShadowToast.getTextOfLatestToast();
        TextView t = v instanceof TextView ? (TextView) v : v.findViewById(android.R.id.message);
        return t.getText().toString();
    }
}
