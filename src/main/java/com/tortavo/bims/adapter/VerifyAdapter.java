/*
 * Lists KeyValueEntity items by their value and shows a check mark only on the row at
 * selectedPosition. Views are recycled through a VerifyViewHolder kept in each row's tag, and the
 * check mark's visibility is reset on every bind.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.KeyValueEntity;

import java.util.List;

public class VerifyAdapter extends BaseAdapter { 
	 public List items;
	 public  LayoutInflater inflater;
	 /**
	  * Holds the holder of the most recently bound row, so it is meaningful only inside getView.
	  */
	 VerifyViewHolder holder;
	 private boolean enabled = false;
     public Context context;
     /**
      * Starts at 0, so the first row is marked until setSelectedPosition changes it; visible rows
      * update only when rebound.
      */
     private int selectedPosition = 0;
     public VerifyAdapter(Context context,List items) 
     {
         this.context=context;
         this.items=items;
         inflater=LayoutInflater.from(context);
     }
     public void setSelectedPosition(int position) {
         selectedPosition = position;
     }
     public KeyValueEntity getEntity(int position)
     {
        // Throws ClassCastException if an item is not a KeyValueEntity.
        return ((KeyValueEntity)items.get(position));
     }
     @Override
     public int getCount() {
         return items.size();
     } 
     
     @Override
     public Object getItem(int position) {
         return getEntity(position);
     } 
     
     @Override
     public long getItemId(int position) {
         return position;
     } 
   
     @Override
     public View getView(int position, View convertView, ViewGroup parent) 
     {
    	 
    	 if (convertView==null)
         {
    		 
             convertView=inflater.inflate(R.layout.verifter_check_item, null);
             holder=new VerifyViewHolder(this, convertView);
             convertView.setTag(holder);
         }
         else
         {
             holder=(VerifyViewHolder) convertView.getTag();
         }
    	
    	holder.personName.setText(getEntity(position).getValue());
    	   	
    	if (position == selectedPosition) {  
  		holder.checkMark.setVisibility(View.VISIBLE);
          
  	 } else {  
  		holder.checkMark.setVisibility(View.GONE);
  	 }   
         
         return convertView;
     }

}
