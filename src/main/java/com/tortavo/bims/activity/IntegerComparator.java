package com.tortavo.bims.activity;

import java.util.Comparator;

/**
 * Sorts Integers in natural ascending order.
 */
class IntegerComparator
    implements Comparator
{

    final SortDialogClickListener listener;

    IntegerComparator(SortDialogClickListener sortdialogclicklistener)
    {
        listener = sortdialogclicklistener;
    }

    public int compare(Integer o1, Integer o2)
    {
        return o1.compareTo(o2);
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        // Elements must be Integers; any other type throws ClassCastException.
        return compare((Integer)o1, (Integer)o2);
    }
}
