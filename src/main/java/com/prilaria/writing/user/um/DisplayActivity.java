/*
 * Lists the available auth-page styles and, when launched for one-tap login, opens the login
 * screen with the tapped row's index. It also builds a name-to-style map by pairing the TYPES
 * array with the UI_TYPE values by index.
 */
package com.prilaria.writing.user.um;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prilaria.writing.R;

import java.util.HashMap;

/**
 * 授权页面样式展示Activity
 */
public class DisplayActivity extends Activity {

    private ListView mListView;
    private HashMap<String, Constant.UI_TYPE> mThemeMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        initData();

        // Defaults to 1 when the extra is absent; any other value makes item taps do nothing.
        final int type = getIntent().getIntExtra("login_type", 1);
        mListView = findViewById(R.id.lv_type);
        ArrayAdapter mListAdapter = new ArrayAdapter<>(this, R.layout.list_item, R.id.tv_type, Constant.TYPES);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    Intent intent = new Intent(DisplayActivity.this, OneKeyLoginActivity.class);
                    // Passes the row index, not the style name.
                    intent.putExtra("theme", position);
                    startActivity(intent);
                }
            }
        });
        mListView.setAdapter(mListAdapter);

    }

    private void initData() {
        mThemeMap = new HashMap<>();
        for (int i = 0; i < Constant.TYPES.length; i++) {
            // Pairs entries by index, so UI_TYPE needs at least as many values as TYPES has
            // entries, or values()[i] throws.
            mThemeMap.put(Constant.TYPES[i], Constant.UI_TYPE.values()[i]);
        }
    }
}
