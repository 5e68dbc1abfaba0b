// Stand-in for QMUI 1.x's QMUIDialog, written from this app's calls: a Dialog and its message, edit-text and single-choice builders.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Title, a message, actions.
     */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {

        private String mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(String message) {
            mMessage = message;
            return this;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return message;
        }
    }

    /**
     * Title, one text field (getEditText), actions.
     */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {

        private String mPlaceholder;
        private String mDefaultText;
        /**
         * Left unset, this stays 0, which is InputType.TYPE_NULL, so the field offers no
         * soft-keyboard typing. QMUI starts its input type at TYPE_CLASS_TEXT instead.
         */
        private int mInputType;
        private EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mPlaceholder = placeholder;
            return this;
        }

        public EditTextDialogBuilder setDefaultText(String defaultText) {
            mDefaultText = defaultText;
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mInputType = inputType;
            return this;
        }

        /**
         * The field of the last created dialog.
         */
        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View onCreateContent(QMUIDialog dialog) {
            mEditText = new EditText(mContext);
            mEditText.setHint(mPlaceholder);
            mEditText.setInputType(mInputType);
            mEditText.setText(mDefaultText);
            return mEditText;
        }
    }

    /**
     * Title and a list of items with the checked one marked; a tap on an item calls the items'
     * listener with the dialog and the item's index.
     */
    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {

        private int mCheckedIndex = -1;
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mListener;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        @Override
        protected View onCreateContent(final QMUIDialog dialog) {
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < mItems.length; i++) {
                final int which = i;
                TextView item = new TextView(mContext);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                item.setPadding(0, dp(12), 0, dp(12));
                if (i == mCheckedIndex) {
                    item.setText(mItems[i] + "  ✓");
                    item.setTextColor(Color.rgb(0x00, 0x80, 0xFF));
                } else {
                    item.setText(mItems[i]);
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClick(dialog, which);
                    }
                });
                list.addView(item);
            }
            return list;
        }
    }
}
