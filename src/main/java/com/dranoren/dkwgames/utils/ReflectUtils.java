/*
 * Loads a class by its full name with Class.forName and returns it through get(), cast to whatever
 * type the caller assigns it to.
 */
package com.dranoren.dkwgames.utils;

/**
 * 反射：按类名取得类
 */
public final class ReflectUtils {

    private final Object object;

    private ReflectUtils(Object object) {
        this.object = object;
    }

    /**
     * 按完整类名加载类；get() 返回该 Class
     */
    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className));
        } catch (ClassNotFoundException e) {
            // An unknown name becomes an unchecked IllegalArgumentException that keeps the
            // original cause.
            throw new IllegalArgumentException("class not found: " + className, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
