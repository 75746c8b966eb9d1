/*
 * Lists place names in dialog rows. The row at the selected position is painted in the accent blue
 * and every other row in the default text color. A PlaceViewHolder kept as each row's tag carries
 * the name view between binds.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.PlaceEntity;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class PlaceAdapter extends BaseAdapter{

    private List<PlaceEntity> places = new ArrayList<PlaceEntity>();
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int selected=-1;
    public PlaceAdapter(Context context, List<PlaceEntity> places) {
        this.context = context;
        this.places = places;
    }

    /**
     * Only stores the index; the highlight moves when the list next redraws, for example after
     * notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceViewHolder holder=null;

        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.dialog_item, null);
            holder=new PlaceViewHolder(this,convertView);
            convertView.setTag(holder);
        }else{
            holder=(PlaceViewHolder)convertView.getTag();
        }
        holder.name.setText(places.get(position).getName());
        // Both branches set the color, so a recycled row that was selected loses its highlight.
        if(selected==position){
            holder.name.setTextColor(context.getResources().getColor(R.color.blue_norml));
            DebugLog.logInfo("=====tv_item========");
        }else{
            holder.name.setTextColor(context.getResources().getColor(R.color.defaultTextColor));
        }
        return convertView;
    }

}
