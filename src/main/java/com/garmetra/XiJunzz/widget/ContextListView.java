/*
 * ListView subclass whose shown constructor simply passes the Context to ListView.
 */
package com.garmetra.XiJunzz.widget;

import android.content.Context;
import android.widget.ListView;

public class ContextListView extends ListView {

    public ContextListView(Context context) {
        super(context);
    }
}
