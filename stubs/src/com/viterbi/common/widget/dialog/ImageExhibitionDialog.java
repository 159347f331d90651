// Stand-in for the maker's base library (not served by any registry): a dialog for showing an image.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class ImageExhibitionDialog extends Dialog {

    private ImageExhibitionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageExhibitionDialog create() {
            return new ImageExhibitionDialog(context);
        }
    }
}
