// Stand-in for the maker's base library (not served by any registry): shows the privacy policy or the user
// agreement, with the company and app names passed in.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        String extra = getIntent().getStringExtra("app_privacy");
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        if (PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"))) {
            text.setText("隐私政策\n\n《" + app + "》由" + company + "提供，我们重视您的个人信息与隐私。"
                    + (extra == null ? "" : extra));
        } else {
            text.setText("用户协议\n\n欢迎使用《" + app + "》。本应用由" + company + "提供，使用本应用即表示您同意本协议。");
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
