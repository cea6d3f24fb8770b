/*
 * Kept at run time, so the interval can be read by reflection; when value is not given it is 1000
 * ms.
 */
package com.dranoren.dkwgames.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记防重复点击的点击方法（value 为两次点击的最短间隔，毫秒）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
