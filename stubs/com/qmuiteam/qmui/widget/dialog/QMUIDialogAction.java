// Stand-in for QMUI 1.x's QMUIDialogAction, written from this app's calls: a dialog button with its listener.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    static final int ACTION_PROP_NEUTRAL = 1;
    /**
     * A destructive action; its text is red.
     */
    public static final int ACTION_PROP_NEGATIVE = 2;

    final String mText;
    final int mProp;
    final ActionListener mListener;

    QMUIDialogAction(String text, int prop, ActionListener listener) {
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
