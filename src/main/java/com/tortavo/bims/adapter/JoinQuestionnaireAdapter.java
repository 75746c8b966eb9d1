/*
 * Builds an answer form from questionnaire data: questions holds one ReportEntity per question,
 * choices the matching List<OptionEntity>, and detailItems one AnswerEntity per question, created
 * up front in the constructor. Group rows show the questionnaire date, a count, a not-started or
 * started label, and a numbered title with a coloured type suffix and an optional hint. Child rows
 * show either a free-text box for type 4 questions or a checkbox option, with a remark box under
 * the last option when qiTa is 2. The watchers and click listeners attached to each row receive
 * this adapter together with the holder or the AnswerEntity.
 */
package com.tortavo.bims.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.entity.AnswerEntity;
import com.tortavo.bims.entity.OptionEntity;
import com.tortavo.bims.entity.ReportEntity;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class JoinQuestionnaireAdapter extends BaseExpandableListAdapter {
	/**
	 * Each element must be a ReportEntity; index i lines up with choices.get(i) and
	 * detailItems.get(i).
	 */
	public List questions;
	/**
	 * For a type 4 question the list's size still sets the child count, and each child row draws
	 * the same answer box, so one entry gives one box.
	 */
	public ArrayList choices;
	Context context;
	LayoutInflater inflater;
	/**
	 * Filled in question order by the constructor; a choice question's entity is handed to each
	 * option's click listener.
	 */
	public List<AnswerEntity> detailItems = new ArrayList();
	/**
	 * Captured once when the adapter is built, so the started label compares against this moment,
	 * not the time of each redraw.
	 */
	private String currentTime = AppUtils.currentTimestamp();
	private int explainFlag = 0; //0：什么都不显示，1：表示开始按钮，2：表示结束按钮
	
	private String groupInfo;
	
	public JoinQuestionnaireAdapter(Context context, List groups, ArrayList children,String groupInfo) {
		super();
		this.context = context;
		this.questions = groups;
		this.choices = children;
		inflater = LayoutInflater.from(context);
		this.groupInfo = groupInfo;

		// getTotal becomes the question type, getPageSize and getPageNo the minimum and maximum
		// answer counts, and getVersion the qiTa value checked for the remark box.
		for(int i=0 ; i<groups.size(); i++)
		{
			AnswerEntity entity =new AnswerEntity();
			entity.setQuestionId(((ReportEntity)groups.get(i)).getType());
			entity.setQuestionType(((ReportEntity)groups.get(i)).getTotal());
			entity.setIsSkip(((ReportEntity)groups.get(i)).getSortNo());
			entity.setMaxAnswerNum(((ReportEntity)groups.get(i)).getPageNo());
			entity.setMinAnswerNum(((ReportEntity)groups.get(i)).getPageSize());
			entity.setQiTa(((ReportEntity)groups.get(i)).getVersion());
			entity.setFeedbackDetail("");
			// Type 4 answers get no option list; the type 4 branch of getChildView never reads
			// options.
			if(((ReportEntity)groups.get(i)).getTotal()!= 4)
			{
				entity.setOptions(((ReportEntity)groups.get(i)).getItems());
			}
			detailItems.add(entity);
		}
	}
	
	public OptionEntity getOption(int groupPosition, int childPosition)
	{
		return ((List<OptionEntity>)choices.get(groupPosition)).get(childPosition);
	}
	
	public  ReportEntity getQuestion(int groupPosition)
	{
		return ((ReportEntity)questions.get(groupPosition));
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getOption(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 选项展开内容
	 */
	@SuppressLint("NewApi")
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Widgets are looked up and watchers attached only when a row is inflated, so every bind
		// must reset visibility, text and check state itself.
		OptionViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.joinquestionnaire_item_more_child, null);
			holder = new OptionViewHolder(this);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_options);
			holder.numberText = (TextView) convertView.findViewById(R.id.tv_nu);
			holder.optionText = (TextView) convertView.findViewById(R.id.tv_text);
			holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.ll_check);
			// 其它
			holder.remarkLayout = (RelativeLayout)convertView.findViewById(R.id.rl_qita_more);
			holder.remarkEdit = (EditText) convertView.findViewById(R.id.et_qita_more);
			// 多行的输入框
			holder.inputLayout = (RelativeLayout)convertView.findViewById(R.id.rl_et);
			holder.contentEdit = (EditText) convertView.findViewById(R.id.et_answer);
			holder.contentEdit.addTextChangedListener(new InputTextWatcher(this, holder));
			holder.remarkEdit.addTextChangedListener(new RemarkTextWatcher(this, holder));
			convertView.setTag(holder);
		}
		else{
			holder = (OptionViewHolder) convertView.getTag();
		}
		// 判断是否为填空题
		if(getQuestion(groupPosition).getTotal() == 4)
		{
			holder.remarkLayout.setVisibility(View.GONE);
			holder.checkLayout.setVisibility(View.GONE);
			holder.inputLayout.setVisibility(View.VISIBLE);
			EditText editText = holder.contentEdit;
			if(detailItems.get(groupPosition).getQuestionType() == 4)
			{
				// A recycled row can show another question than the one its watcher was attached
				// for, so the box is re-tagged with the current group position on each bind.
				holder.contentEdit.setTag(Integer.valueOf(groupPosition));
				editText.setText(detailItems.get(groupPosition).getFeedbackDetail());
			}			
		}
		else
		{
			CheckBox checkBox = holder.checkBox;
			int optionId = getOption(groupPosition, childPosition).getId();
			AnswerEntity entity = detailItems.get(groupPosition);
			EditText editText = holder.remarkEdit;
			// The remark box appears only under the last option of a question whose qiTa is 2;
			// with four options it shows at childPosition 3.
			if(entity.getQiTa() == 2)
			{
				if(entity.getOptions().size()-1 == childPosition)
				{
					holder.remarkLayout.setVisibility(View.VISIBLE);
					// The remark text is refilled from feedbackDetail, the same field a type 4
					// answer uses.
					holder.remarkLayout.setTag(Integer.valueOf(groupPosition));
					editText.setText(detailItems.get(groupPosition).getFeedbackDetail());
				}
				else
				{
					holder.remarkLayout.setVisibility(View.GONE);
				}
			}
			else{
				holder.remarkLayout.setVisibility(View.GONE);
			}
			holder.inputLayout.setVisibility(View.GONE);
			holder.checkLayout.setVisibility(View.VISIBLE);
			holder.numberText.setText(getOption(groupPosition, childPosition).getNumber());
			holder.optionText.setText(getOption(groupPosition, childPosition).getTitle());

			if(entity.getQuestionType() != 4) {
				// Check state is taken from the answer's option at this position only when its id
				// equals the displayed option's id; otherwise the box is cleared, so a recycled
				// row never keeps an old tick.
				if(((OptionEntity)entity.getOptions().get(childPosition)).getId() == optionId)
				{
					DebugLog.logDebug(((OptionEntity)entity.getOptions().get(childPosition)).isChecked()+"<========选择");
					if(((OptionEntity)entity.getOptions().get(childPosition)).isChecked()){
						checkBox.setChecked(true);
					}
					else
					{
						checkBox.setChecked(false);
					}
				}
				else
				{
					checkBox.setChecked(false);
				}
			}
			// A new listener replaces the previous one on every bind, so a recycled checkbox acts
			// on the current question's answer and option.
			holder.checkBox.setOnClickListener(new ChoiceClickListener(this, entity, childPosition, optionId, checkBox));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List) choices.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {		
		return getQuestion(groupPosition);
	}

	@Override
	public int getGroupCount() {
		
		return questions.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		QuestionViewHolder holder;
		String questionStart = context.getString(R.string.start);
		SpannableString startSpan = new SpannableString(questionStart);
		// The first character of the start string is coloured red, so that string must not be
		// empty or setSpan throws.
		startSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.joinquestionnaire_item_more_parent, null);
			holder = new QuestionViewHolder(this);
			holder.dateText = (TextView) convertView.findViewById(R.id.joinQuestionnaireTime);
			holder.numText=(TextView)convertView.findViewById(R.id.joinQuestionnaireNum);
            holder.stateText=(TextView)convertView.findViewById(R.id.joinQuestionnaireStatue);
			holder.nameText = (TextView) convertView.findViewById(R.id.joinQuestionnaireName);
			holder.hintText = (TextView) convertView.findViewById(R.id.joinMultiTextView);//Hint信息
			holder.explainLayout = (RelativeLayout) convertView.findViewById(R.id.rl_explain);//前言
			holder.explainText = (TextView)convertView.findViewById(R.id.tv_explain);
			convertView.setTag(holder);
		}
		else {
			holder = (QuestionViewHolder) convertView.getTag();
		}
		// The preface appears only above the first question, and only when groupInfo is non-empty
		// and differs from the default text; it follows the explanation label after passing
		// through toFullWidth.
		if(AppUtils.isNotEmpty(groupInfo) && groupPosition == 0){
			if(!groupInfo.equals(context.getString(R.string.groupInfoDefault))){
				String groupInfoStr = context.getString(R.string.questionnaireExplian)+AppUtils.toFullWidth(groupInfo);
				holder.explainText.setText(groupInfoStr);
				holder.explainLayout.setVisibility(View.VISIBLE);
			}
		}else{
			holder.explainLayout.setVisibility(View.GONE);
		}
		// Uses the first 8 characters of the shared start time, which must therefore be at least 8
		// characters long.
		holder.dateText.setText(AppUtils.formatDateString(ApplicationVariable.getInstance().getQuestionnaireStartTime().substring(0, 8)));
		holder.numText.setText(getQuestion(groupPosition).getStatus()+context.getString(R.string.singleRen));
		//开始结束判断
		if(currentTime.compareTo(ApplicationVariable.getInstance().getQuestionnaireStartTime()) < 0) { //开始标志
		    // Plain string order matches time order only when both timestamps share the same
		    // fixed-width layout, largest unit first.
		    holder.stateText.setText(context.getString(R.string.starting));
		} else {// 已经开始
		    holder.stateText.setText(context.getString(R.string.started));
		}
		
		//开始结束判断
		if(getQuestion(groupPosition).getSortNo() == 2) {  //结束标志
			// explainFlag is rewritten on every group bind and read only a few lines below, where
			// 1 appends the red start marker.
			explainFlag = 2;
		} else if(getQuestion(groupPosition).getSortNo() == 1) {//开始标志
			explainFlag = 1;
		} else {
			explainFlag = 0;
		}
		
		
		String title= getQuestion(groupPosition).getCode()+".";
		// TextView: Name
		holder.nameText.setText(title);
		String optEnd = "";
		if(getQuestion(groupPosition).getTotal() == 1)  //单选标志
		{
			optEnd = context.getString(R.string.questionTypeRadio);
		}
		else if(getQuestion(groupPosition).getTotal() == 2)  //多选标志
		{
			optEnd = context.getString(R.string.questionTypeCheck);
		} else if(getQuestion(groupPosition).getTotal() == 4) //填空
		{
			optEnd = context.getString(R.string.questionTypeAnswer);
		}
		SpannableString spanEnd = new SpannableString(optEnd);
		// The blue span covers the first four characters, or the whole suffix when it is shorter.
		spanEnd.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)),0, Math.min(4, optEnd.length()),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
		holder.nameText.append(spanEnd);
		
		if(explainFlag == 1)
		{
			holder.nameText.append(startSpan);
		}
		holder.nameText.append(getQuestion(groupPosition).getName()); //问题名称
		
		//判断问题的类型
		if(getQuestion(groupPosition).getTotal() == 2)
		{	
			// Example: getPageSize 1, getPageNo 3 and no remark give minStr, 1, minmaxMiddle, 3,
			// maxStr joined in that order.
			holder.hintText.setVisibility(View.VISIBLE);
			String hint = context.getString(R.string.minStr)+getQuestion(groupPosition).getPageSize()+
					context.getString(R.string.minmaxMiddle)+getQuestion(groupPosition).getPageNo();
			if(AppUtils.isNotEmpty(getQuestion(groupPosition).getRemark()))
			{
				hint = hint+context.getString(R.string.str)+getQuestion(groupPosition).getRemark()+context.getString(R.string.rightK);
			}
			else
			{
				hint = hint + context.getString(R.string.maxStr);
			}			
			holder.hintText.setText(hint);
		}
		else
		{
			if(!AppUtils.isNotEmpty(getQuestion(groupPosition).getRemark()))
			{
				holder.hintText.setVisibility(View.GONE);
			}
			else {
				holder.hintText.setVisibility(View.VISIBLE);
				String hint =context.getString(R.string.leftK)+ getQuestion(groupPosition).getRemark()+context.getString(R.string.rightK);
				holder.hintText.setText(hint);
			}
		}

		return convertView;
	}

	/**
	 * Ids are positions, so they stay tied to the same question only while the lists keep their
	 * order.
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
