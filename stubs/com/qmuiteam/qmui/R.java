// Stand-in for QMUI's own R class: the dialog style the code names through it, defined in stubs/res.
package com.qmuiteam.qmui;

public final class R {
    public static final class style {
        public static final int QMUI_Dialog = com.belvavia.xiyan.R.style.QMUI_Dialog;
    }
}
