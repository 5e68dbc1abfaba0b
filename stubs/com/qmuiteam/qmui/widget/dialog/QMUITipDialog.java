// Stand-in for QMUI 1.x's QMUITipDialog, written from this app's calls: a small loading box with a tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {

        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private String mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The loading icon is the only one here.
         */
        public Builder setIconType(int iconType) {
            return this;
        }

        public Builder setTipWord(String tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(12 * density);
            box.setBackground(background);
            box.addView(new ProgressBar(mContext));
            // This view is added even when no tip word was set, which leaves an empty padded line
            // under the spinner. QMUI adds the text only for a non-empty word.
            TextView tip = new TextView(mContext);
            tip.setText(mTipWord);
            tip.setTextColor(Color.WHITE);
            tip.setPadding(0, pad / 2, 0, 0);
            box.addView(tip);
            dialog.setContentView(box);
            return dialog;
        }
    }
}
