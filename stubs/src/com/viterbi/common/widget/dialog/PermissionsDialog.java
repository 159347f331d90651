// Stand-in for the maker's base library (not served by any registry): the privacy consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

public class PermissionsDialog {

    public interface Callback {
        void onYes();

        void onNo();

        /** The privacy policy link. */
        void onYinsi();

        /** The user agreement link. */
        void onXieyi();
    }

    private final AlertDialog dialog;

    public PermissionsDialog(Context context, Callback callback) {
        LinearLayout links = new LinearLayout(context);
        Button privacy = new Button(context);
        privacy.setText("《隐私政策》");
        privacy.setOnClickListener(v -> callback.onYinsi());
        Button agreement = new Button(context);
        agreement.setText("《用户协议》");
        agreement.setOnClickListener(v -> callback.onXieyi());
        links.addView(privacy);
        links.addView(agreement);
        dialog = new AlertDialog.Builder(context)
                .setTitle("隐私政策与用户协议")
                .setMessage("请阅读并同意《隐私政策》与《用户协议》后使用本应用。")
                .setView(links)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> callback.onYes())
                .setNegativeButton("不同意", (d, which) -> callback.onNo())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
