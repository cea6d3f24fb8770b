package com.dranoren.dkwgames.view;

import com.hjq.xtoast.draggable.SpringDraggable;

/**
 * 浮球拖动：松手后回到屏幕边缘
 */
public class MySpringDraggable extends SpringDraggable {
}
