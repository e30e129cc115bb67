/*
 * Null-tolerant helpers for Java collections. size and isEmpty treat null as size zero. addAll and
 * sort return false instead of failing on null. Two merge helpers drop elements already present,
 * using contains, which compares by equals. addAllIgnoreContains builds its list of new items
 * first and then changes the destination through a single addAll call.
 */
package com.evmeza.base.recycleviewbase.holder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 集合的工具类方法
 *
 */

public final class CollectionUtil {

    /**
     * 获取大小
     * <p>
     * return <code>0</code> 对象为空
     */
    public static int size(Collection<?> paramCollection) {
        // A null collection counts as size 0, so isEmpty(null) is true.
        if (paramCollection == null) {
            return 0;
        }
        return paramCollection.size();
    }

    /**
     * 判断Collection是否为空
     *
     * @return true:为空；false：非空。
     */
    public static boolean isEmpty(Collection<?> paramCollection) {
        return size(paramCollection) == 0;
    }

    /**
     * 添加集合
     *
     * @param target 目标集合对象
     * @param source 源集合对象
     * @return true表示成功；false表示失败。
     */
    public static <T> boolean addAll(Collection<T> target,
                                     Collection<T> source) {
        // If either argument is null, nothing changes and the result is false. Otherwise the
        // result is the target's own addAll result, which is true only if the target changed; for
        // example, a Set that already holds every source element gives false.
        if (target == null || source == null) {
            return false;
        }
        return target.addAll(source);
    }

    /**
     * 带有不包括重复数据的对象的add方法
     */
    public static <T> Collection<T> addAllIgnoreContains(
            Collection<T> destination, Collection<T> source) {
        // A null destination returns null at once. Each source element is checked against the
        // destination as it was before anything is added, so duplicates within source are all
        // kept: destination [1] and source [2,2,1] add [2,2].
        if (destination == null) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        if (!isEmpty(source)) {
            for (T s : source) {
                if (!destination.contains(s)) {
                    list.add(s);
                }
            }
        }

        addAll(destination, list);
        return destination;
    }

    /**
     * 过滤重复对象
     */
    public static <T> List<T> removeRepeatData(List<T> oldList, List<T> newList) {
        // 如果旧数据或新数据有一个为空，返回新数据
        if (oldList == null || newList == null) {
            // The null case hands back newList itself, which may also be null.
            return newList;
        }
        List<T> tempList = new ArrayList<T>();
        if (isEmpty(oldList)) {
            // An empty oldList returns the same newList object rather than a copy, so later edits
            // to the result also change newList.
            tempList = newList;
        } else {
            // Example: old [1,2] and new [2,3,3] give [3,3]. List.contains scans linearly, so cost
            // grows with the size of old times the size of new.
            for (T t : newList) {
                if (!oldList.contains(t)) {
                    tempList.add(t);
                }
            }
        }
        return tempList;
    }

    /**
     * 数据排序
     */
    public static <T> boolean sort(List<T> paramList,
                                   Comparator<? super T> paramComparator) {
        // Sorts in place. A null comparator means natural ordering under Collections.sort, and
        // elements that are not mutually comparable throw ClassCastException.
        if (paramList == null) {
            return false;
        }
        Collections.sort(paramList, paramComparator);
        return true;
    }

}
