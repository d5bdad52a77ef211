package com.prilaria.writing.helper;

import static com.prilaria.writing.AppTestSupport.inDialogs;
import static com.prilaria.writing.AppTestSupport.run;
import static com.prilaria.writing.AppTestSupport.startNext;
import static com.prilaria.writing.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.prilaria.writing.R;
import com.prilaria.writing.AppTestRunner;
import com.prilaria.writing.ui.activity.GzhUpdateActivity;
import com.prilaria.writing.user.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The update check against the installed version (code 9) in the config's "update" block. */
@RunWith(AppTestRunner.class)
public class UpdateHelperTest {

    private static String config(int versionCode, int minUpdateVersionCode, int updateMode) {
        return "{\"update\":{\"versionCode\":" + versionCode + ",\"minUpdateVersionCode\":" + minUpdateVersionCode
                + ",\"versionName\":\"2.0.0\",\"downUrl\":\"https://updates.example/download/app-2.0.0.apk\","
                + "\"updateMsg\":\"新版说明\",\"apkSize\":1,\"updateMode\":" + updateMode
                + ",\"gzhUrl\":\"https://updates.example/api/gzh\",\"isForce\":false}}";
    }

    @Test
    public void versionComparison() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // the same version or an older one: no popup
        UpdateHelper.initConfig(screen, config(9, 0, 1), true, false);
        UpdateHelper.initConfig(screen, config(8, 0, 1), true, false);
        run(100);
        assertNull(inDialogs(R.id.update));
        // a newer version: the popup with its notes, which the user may close
        UpdateHelper.initConfig(screen, config(10, 0, 1), true, false);
        run(100);
        assertEquals("新版说明", ((TextView) inDialogs(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, inDialogs(R.id.close).getVisibility());
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        // installed below the minimum: the update is forced, no close
        UpdateHelper.initConfig(screen, config(10, 10, 1), true, false);
        run(100);
        assertEquals(View.GONE, inDialogs(R.id.close).getVisibility());
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        // an update block without the unused force flag is offered all the same
        UpdateHelper.initConfig(screen, config(10, 0, 1).replace(",\"isForce\":false", ""), true, false);
        run(100);
        assertEquals(View.VISIBLE, inDialogs(R.id.close).getVisibility());
    }

    @Test
    public void officialAccountPage() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // update mode 2: the official-account page, its list and reply from the page's address
        UpdateHelper.initConfig(screen, config(10, 0, 2), true, false);
        GzhUpdateActivity page = startNext(GzhUpdateActivity.class);
        TextView reply = page.findViewById(R.id.reply);
        until("the account list", 10, () -> "更新".contentEquals(reply.getText()));
        assertEquals("新版说明", ((TextView) page.findViewById(R.id.info)).getText().toString());
    }
}
