// Stand-in for QMUI 1.x's dialog builder base, written from this app's calls: title, actions, create(style).
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {

    protected final Context mContext;
    private String mTitle;
    private final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    public T addAction(String text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    /**
     * iconRes is not drawn here.
     */
    @SuppressWarnings("unchecked")
    public T addAction(int iconRes, String text, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(text, prop, listener));
        return (T) this;
    }

    /**
     * The dialog's body between the title and the action row.
     */
    protected abstract View onCreateContent(QMUIDialog dialog);

    /**
     * Builds the dialog in code: title, body, then the actions in a row at the right; an action's
     * listener gets the dialog and the action's index in the order added.
     */
    public QMUIDialog create(int style) {
        final QMUIDialog dialog = new QMUIDialog(mContext, style);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        root.setPadding(pad, pad, pad, dp(8));
        // Here only null skips the title, so an empty string still adds a blank, padded title row.
        // QMUI treats an empty title like no title.
        if (mTitle != null) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        root.addView(onCreateContent(dialog));
        if (!mActions.isEmpty()) {
            LinearLayout bar = new LinearLayout(mContext);
            bar.setGravity(Gravity.END);
            bar.setPadding(0, dp(12), 0, 0);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                TextView button = new TextView(mContext);
                button.setText(action.mText);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                button.setPadding(dp(14), dp(10), dp(14), dp(10));
                if (action.mProp == QMUIDialogAction.ACTION_PROP_NEGATIVE) {
                    button.setTextColor(Color.RED);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.mListener.onClick(dialog, index);
                    }
                });
                bar.addView(button);
            }
            root.addView(bar);
        }
        dialog.setContentView(root);
        return dialog;
    }

    protected int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
