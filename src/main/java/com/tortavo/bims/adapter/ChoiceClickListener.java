/*
 * Handles clicks on one questionnaire option by flipping it between checked and unchecked, both in
 * the OptionEntity held in the question's option list and in the row's CheckBox. For question type
 * 1 a selection also clears every other option in the list and asks the adapter to redraw, while
 * type 2 leaves the other options as they are.
 */
package com.tortavo.bims.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;

import com.tortavo.bims.entity.AnswerEntity;
import com.tortavo.bims.entity.OptionEntity;
import com.tortavo.bims.support.DebugLog;

/**
 * Toggles one option of a question. Each listener keeps its own checkOnNextClick flag, starting from the
 * option's stored state, so clicks on it alternate between selecting and clearing this option.
 */
class ChoiceClickListener implements View.OnClickListener{

    /**
     * 点击次数以便第二次点击取消选择. True while the option is not checked.
     */
    boolean checkOnNextClick = true;
    final JoinQuestionnaireAdapter adapter;
    /**
     * 问题对象
     */
    private final AnswerEntity question;
    /**
     * 选项id
     */
    private final int id;
    /**
     * 选项
     */
    private final int position;
    /**
     * 勾选控件
     */
    private final CheckBox checkBox;

    ChoiceClickListener(JoinQuestionnaireAdapter adapter, AnswerEntity question, int position, int id,CheckBox checkBox){
        this.adapter=adapter;
        this.question=question;
        this.position=position;
        this.id=id;
        this.checkBox=checkBox;
        // Starts in step with the stored option, so an option that is already checked is cleared
        // on its first click.
        this.checkOnNextClick = !((OptionEntity) question.getOptions().get(position)).isChecked();
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (checkOnNextClick) {
            // 单选
            if (question.getQuestionType() == 1) {
                // Acts only when the option at position carries the id given to the constructor;
                // on a mismatch nothing is checked, yet checkOnNextClick still turns false below.
                if(((OptionEntity) question.getOptions().get(position)).getId()==id){
                    ((OptionEntity) question.getOptions().get(position)).setChecked(true);
                    DebugLog.logDebug("选择了====="+id);
                    checkBox.setChecked(true);

                    //其他项目取消勾选
                    for (int i = 0; i < question.getOptions().size(); i++) {
                        if (position != i) {
                            ((OptionEntity) question.getOptions().get(i)).setChecked(false);
                            // Redraws the rows so the other options' check boxes show their
                            // cleared state.
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }
            // 多选
            else if (question.getQuestionType() == 2){
                ((OptionEntity) question.getOptions().get(position)).setChecked(true);
                checkBox.setChecked(true);
            }
            // Set for every question type, including types other than 1 and 2 where nothing was
            // checked.
            checkOnNextClick=false;
        }else {
            ((OptionEntity) question.getOptions().get(position)).setChecked(false);
            checkBox.setChecked(false);
            checkOnNextClick=true;
        }
    }
}
