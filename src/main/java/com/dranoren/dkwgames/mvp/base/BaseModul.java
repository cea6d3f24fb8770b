package com.dranoren.dkwgames.mvp.base;

/**
 * Modul（数据层）标记接口
 */
public interface BaseModul {
}
