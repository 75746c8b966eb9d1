/*
 * Orders ReportEntity objects by the integer value of their code, smallest first, through a raw
 * Comparator. For example, codes 9 and 10 sort as 9 then 10, not as text.
 */
package com.tortavo.bims.data.sorting;

import com.tortavo.bims.entity.ReportEntity;

import java.util.Comparator;

class KeyComparator implements Comparator {
	final BimsSoapClient target;
	
	KeyComparator(final BimsSoapClient client) {
		this.target = client;
	}
	
	public int compareValues(final ReportEntity f, final ReportEntity s){
		return Integer.valueOf(f.getCode()).compareTo(Integer.valueOf(s.getCode()));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments are cast to ReportEntity, so sorting a list that holds any other type
		// throws ClassCastException.
		return compareValues((ReportEntity)lhs,(ReportEntity)rhs);
	}
}
