/*
 * Orders Integers in ascending natural order; SortDialogClickListener uses it to sort the
 * unanswered ids.
 */
package com.tortavo.bims.activity;

import java.util.Comparator;

class IntegerComparator
    implements Comparator<Integer>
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
}
