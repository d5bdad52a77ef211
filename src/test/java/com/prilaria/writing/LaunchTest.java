package com.prilaria.writing;

import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.runStoppingExit;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevan.yfoo.advertising.Pusher;
import com.prilaria.writing.chat.helper.ChatHostHelper;
import com.prilaria.writing.chat.helper.PromptHelper;
import com.prilaria.writing.confilg.LocalConfig;
import com.prilaria.writing.confilg.ServerConfig;
import com.prilaria.writing.ui.ecommerce.ECommerceHelper;
import com.prilaria.writing.ui.fragment.homepage.EditingFragment;
import com.prilaria.writing.ui.fragment.homepage.HistoryFragment;
import com.prilaria.writing.ui.fragment.homepage.HomeNewFragment;
import com.prilaria.writing.ui.fragment.homepage.UserV2Fragment;
import com.prilaria.writing.user.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The first launch: the agreement popup, its links, refusing or leaving, agreeing, the main screen and its four pages. */
@RunWith(AppTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunch() {
        // what the start fills in (static, so it may hold an earlier test's values)
        LocalConfig.HOST = "app-host.example";
        ServerConfig.CHAT_HOST.clear();
        PromptHelper.INSTANCE.getListModeMap().clear();
        ChatHostHelper.setHost("");
        // a fresh install shows the agreement popup; its two links open the browser screen
        ActivityController<LauncherActivity> first = Robolectric.buildActivity(LauncherActivity.class).setup();
        run(100);
        TextView text = (TextView) inDialogs(R.id.textView);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals("http://legal.example/user-agreement.txt", startedBrowserUrl());
        links[1].onClick(text);
        assertEquals("http://legal.example/privacy-agreement.txt", startedBrowserUrl());

        // refusing ends the app; the next start asks again
        assertTrue(runStoppingExit(() -> inDialogs(R.id.disAgree).performClick()));
        assertTrue(first.get().isFinishing());
        first.destroy();
        assertNull(inDialogs(R.id.agree));
        // leaving without an answer: asked again too
        Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
        ActivityController<LauncherActivity> third = Robolectric.buildActivity(LauncherActivity.class).setup();
        run(100);
        assertTrue(LocalConfig.isFirstLuanch());

        // agree: the main screen, its start work done through the stub server
        inDialogs(R.id.agree).performClick();
        assertTrue(third.get().isFinishing());
        MainActivity main = startNext(MainActivity.class);
        until("host probe, config, prompts, chat host", 20, () -> "alpha.example".equals(LocalConfig.HOST)
                && !ServerConfig.CHAT_HOST.isEmpty() && !PromptHelper.INSTANCE.getListModeMap().isEmpty() && ChatHostHelper.isSucceed());
        assertEquals(ServerConfig.CHAT_HOST.get(0), ChatHostHelper.getHost());
        assertEquals(main, Pusher.getInstance().getContext());
        // the home page with its five tool grids filled
        assertTrue(page(main) instanceof HomeNewFragment);
        for (int id : new int[]{R.id.smartWritingRv, R.id.writingtoolRv, R.id.workplaceofficeRv, R.id.necessarystudentsRv, R.id.teachingAssistantRv}) {
            RecyclerView grid = main.findViewById(id);
            assertTrue(grid.getAdapter().getItemCount() > 0);
        }
        // the bottom bar switches the four pages
        int[] tabs = {R.id.item_bbs, R.id.item_model, R.id.item_me, R.id.item_home};
        Class<?>[] pages = {EditingFragment.class, HistoryFragment.class, UserV2Fragment.class, HomeNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            run(100);
            assertEquals(pages[i], page(main).getClass());
        }
        // a shop page gets the app's bridge, so it shows only over TLS
        ECommerceHelper.INSTANCE.showPopup("http://shop.example/sale", 600, 800);
        run(100);
        assertNull(inDialogs(R.id.web));
        ECommerceHelper.INSTANCE.showPopup("https://shop.example/sale", 600, 800);
        run(100);
        inDialogs(R.id.clear).performClick();

        // the next start goes straight to the main screen
        Robolectric.buildActivity(LauncherActivity.class).setup();
        run(100);
        assertNull(inDialogs(R.id.agree));
        startNext(MainActivity.class);
    }

    private static String startedBrowserUrl() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    private static Fragment page(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(f);
        return f;
    }
}
