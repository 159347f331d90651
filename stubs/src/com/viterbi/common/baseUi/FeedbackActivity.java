// Stand-in for the maker's base library (not served by any registry): the feedback screen. The maker's
// feedback server can't be had here, so sending only says that it is not available.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("请输入您的意见或建议");
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> Toast.makeText(this, "反馈服务暂不可用", Toast.LENGTH_SHORT).show());
        layout.addView(text);
        layout.addView(send);
        setContentView(layout);
    }
}
