/*
 * Caches the text views of one meeting room order row. The constructor looks up all six from the
 * given row view, so a caller only has to inflate the layout and pass it in.
 */
package com.tortavo.bims.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortavo.bims.R;

public class OrderViewHolder {
    public TextView orderDate;
    public TextView floorNo;
    public TextView item;
    public TextView detail;
    public TextView state;
    public TextView errorIcon;

    final MeetingRoomOrderAdapter owner;

    public OrderViewHolder(MeetingRoomOrderAdapter owner, View view) {
        this.owner = owner;
        this.errorIcon = (TextView) view.findViewById(R.id.errorIcon);
        this.item = (TextView) view.findViewById(R.id.tv_item);
        this.state = (TextView) view.findViewById(R.id.tv_state);
        this.orderDate = (TextView) view.findViewById(R.id.tv_order_date);
        this.detail=(TextView)view.findViewById(R.id.tv_t);
        this.floorNo=(TextView)view.findViewById(R.id.tv_floorNo);
    }
}
