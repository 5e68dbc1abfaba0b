package com.belvavia.xiyan.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvavia.xiyan.AppTestBase;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the Mine tab tests: tapping a labelled view in a shown dialog, a load-more after a failed one. */
public abstract class MineTestBase extends AppTestBase {
    private static int seq = (int) (System.currentTimeMillis() % 100000) * 10;

    /** A fresh user's mobile, unique in this JVM. */
    protected static String freshMobile() {
        return String.format("1396%07d", seq++);
    }

    /** A click after the main looper ran: ButterKnife's listeners ignore a click until then. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest shown dialog that has a view with this text. */
    protected static View inDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                View v = find(shown.get(i).getWindow().getDecorView(), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static void tapInDialog(String text) throws Exception {
        await("dialog with " + text, () -> inDialog(text) != null);
        inDialog(text).performClick();
    }
}
