/*
 * Feeds an expandable list of salary groups: groups holds one label per group and children holds,
 * at the same index, a List of SalaryEntity details. Each child row shows a detail's title and
 * value. Each group row shows its label, an amount taken from its paid details, an icon-font
 * glyph, and an up or down arrow matching its expanded state. Group and child ids are positions,
 * and rows are recycled through holders kept in view tags.
 */
package com.tortavo.bims.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.entity.SalaryEntity;
import com.tortavo.bims.support.DateUtils;

import java.util.List;

public class WageQueryAdapter extends BaseExpandableListAdapter { 
	 /**
	  * Each entry must be a CharSequence, since getGroupView casts it for the label.
	  */
	 public List groups;
	 /**
	  * children.get(i) must be the List of SalaryEntity for group i; a missing index throws when
	  * that group is counted or bound.
	  */
	 public List children;
	 LayoutInflater inflater;
	 private Context context;

	 public WageQueryAdapter(Context context, List groups, List children) {
		super();
		this.context = context;
		this.groups = groups;
		this.children = children;
		inflater = LayoutInflater.from(context);
	}

	@Override
	 public Object getChild(int groupPosition, int childPosition) {
		 return ((List) children.get(groupPosition)).get(childPosition);
	 }
	 

	 @Override
	 public long getChildId(int groupPosition, int childPosition) {
		 return childPosition;
	 }
	 
	 @Override
	 public View getChildView(int groupPosition, int childPosition,
	   boolean isLastChild, View convertView, ViewGroup parent) {
		 WageChildViewHolder holder;
		 if (convertView == null) {
		   convertView = inflater.inflate(R.layout.activity_wagequery_item_child,null);
		   holder = new WageChildViewHolder(this);
		   holder.nameView = (TextView) convertView.findViewById(R.id.wageQueryChildName);
		   holder.detailView = (TextView) convertView.findViewById(R.id.wageQueryChildDetail);

		   convertView.setTag(holder);
		} else {
		   holder = (WageChildViewHolder) convertView.getTag();
		}
		 holder.nameView.setText(((SalaryEntity)((List)children.get(groupPosition)).get(childPosition)).getTitle());
		 String value = "";
		 try{
		  value = ((SalaryEntity)((List)children.get(groupPosition)).get(childPosition)).getValue();
		 }
		 catch(Exception e){
			 
			 value = ((SalaryEntity)((List)children.get(groupPosition)).get(childPosition)).getValue();
		 }
		 holder.detailView.setText(value);
		 
		 
		 return convertView;
	 }

	 @Override
	 public int getChildrenCount(int groupPosition) {
		 return ((List) children.get(groupPosition)).size();
	 }

	@Override
	 public Object getGroup(int groupPosition) {
		 return groups.get(groupPosition);
	 }

	 @Override
	 public int getGroupCount() {
		 return groups.size();
	 }

	 @Override
	 public long getGroupId(int groupPosition) {
		 return groupPosition;
	 }

	 @Override
	 public View getGroupView(int groupPosition, boolean isExpanded,
	   View convertView, ViewGroup parent) {
		 WageGroupViewHolder holder;
		 if (convertView == null) {
		   convertView = inflater.inflate(R.layout.activity_wagequery_item_group,null);
		   holder = new WageGroupViewHolder(this);
           holder.salaryIcon = (TextView)convertView.findViewById(R.id.tv_salaryIcon);
           holder.salary = (TextView)convertView.findViewById(R.id.tv_salary);
		   holder.groupText = (TextView) convertView.findViewById(R.id.wageGroupText);
		   holder.arrowImage = (ImageView)convertView.findViewById(R.id.wageGroupImage);
		   convertView.setTag(holder);
		} else {
		   holder = (WageGroupViewHolder) convertView.getTag();
		}
		 holder.groupText.setText((CharSequence) groups.get(groupPosition));
		 String value = "";
		 // Every paid entry overwrites the salary text, so the value of the last paid entry in the
		 // group is what is shown; a group with none shows no salary.
		 holder.salary.setText(value);
		 // Example: details unpaid 100, paid 200, paid 300 leave 300 displayed.
		 for(SalaryEntity entity : (List<SalaryEntity>)children.get(groupPosition)){
			 if(entity.isPaid()){
				 try{
					 value = entity.getValue();
					 holder.salary.setText(value);
				 }catch(Exception e){
					 // A failing getValue blanks the amount, though a later paid entry can still
					 // set it again.
					 holder.salary.setText("");
				 }
			 }
		 }
		 // Applied on every bind, whether the row is new or recycled.
		 holder.salaryIcon.setTypeface(DateUtils.loadIconTypeface(context));  
		 // Set on every bind so a recycled row never keeps the arrow of the group it showed
		 // before.
		 if (isExpanded)
			 holder.arrowImage.setBackgroundResource(R.drawable.up_image);
		 else
			 holder.arrowImage.setBackgroundResource(R.drawable.down_image);
		
		 return convertView;
	 }

	 /**
	  * Ids are positions, so they stay tied to the same data only while groups and children keep
	  * their order.
	  */
	 @Override
	 public boolean hasStableIds() {
		 return true;
	 }
	
	 @Override
	 public boolean isChildSelectable(int groupPosition, int childPosition) {
		 return true;
	 }
		    
}
