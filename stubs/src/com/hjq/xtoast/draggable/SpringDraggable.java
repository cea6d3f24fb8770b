package com.hjq.xtoast.draggable;

import android.view.View;

/**
 * Stand-in (see XToast): after a drag the window goes back to the screen's side edge.
 */
public class SpringDraggable extends BaseDraggable {

    @Override
    protected void onDragEnd(View v) {
        getXToast().getWindowParams().x = 0;
        getXToast().getWindowManager().updateViewLayout(v, getXToast().getWindowParams());
    }
}
