/*
 * Accepts a phone number entry and, once the field is non-empty, returns a JSON result to the
 * caller and closes.
 */
package com.prilaria.writing.user.um;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prilaria.writing.R;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends Activity {
    private Button mAuthButton;
    private EditText mNumberEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        mAuthButton = findViewById(R.id.auth_btn);
        mNumberEt = findViewById(R.id.et_number);
        mAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text only gates the action; it is not copied into the result.
                if (!TextUtils.isEmpty(mNumberEt.getText().toString())) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // A new random UUID on each tap becomes the account, so each tap yields a
                        // different account value.
                        jsonObject.put("account", UUID.randomUUID().toString());
                        jsonObject.put("phoneNumber", "***********");
                    } catch (JSONException e) {
                    }
                    Intent data = new Intent();
                    data.putExtra("result", jsonObject.toString());
                    // Returns result code 1 with the JSON string under "result"; a failed put
                    // simply leaves that field out of the object.
                    setResult(1, data);
                    finish();
                }
            }
        });
    }
}
