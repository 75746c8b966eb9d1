/*
 * Holds one question's answer state as a mutable bean: type, identifiers, skip flag, answer-count
 * bounds, feedback text and a list of options, with plain accessors and a toString that prints
 * every field. Nothing is validated, so values are stored exactly as given and all ints default to
 * 0.
 */
package com.tortavo.bims.entity;

import java.util.ArrayList;
import java.util.List;

public class AnswerEntity {
	private int questionType;
	private String feedbackDetail;
	private String feedbackDeviceNo;
	private String feedbackNumber;
	private int questionId;
	private int optionId;
	private int isSkip;
	/**
	 * Neither bound is checked against the other, so a minimum above the maximum is stored as is.
	 */
	private int minAnswerNum;
	private int maxAnswerNum;
	private int feedbackCount;
	private int qiTa;
	private int id;

	public int getQiTa() {
		return qiTa;
	}

	public void setQiTa(int qiTa) {
		this.qiTa = qiTa;
	}

	public void setFeedbackDetail(String feedbackDetail) {
		this.feedbackDetail = feedbackDetail;
	}

	/**
	 * Starts as an empty raw ArrayList, so getOptions is non-null until setOptions is given null;
	 * getOptions hands out the live list, so a caller that adds to it changes this entity.
	 */
	private List options = new ArrayList();

	public int getMinAnswerNum() {
		return minAnswerNum;
	}

	public void setMinAnswerNum(int minAnswerNum) {
		this.minAnswerNum = minAnswerNum;
	}

	public int getMaxAnswerNum() {
		return maxAnswerNum;
	}

	public void setMaxAnswerNum(int maxAnswerNum) {
		this.maxAnswerNum = maxAnswerNum;
	}

	public int getIsSkip() {
		return isSkip;
	}

	public void setIsSkip(int isSkip) {
		this.isSkip = isSkip;
	}

	public List getOptions() {
		return options;
	}

	public void setOptions(List options) {
		this.options = options;
	}

	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}

	public int getQuestionType() {
		return questionType;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public String getFeedbackDetail() {
		return feedbackDetail;
	}

	public int getQuestionId() {
		return questionId;
	}

	@Override
	public String toString() {
		return "AnswerEntity [quetionType=" + questionType + ", feedbackDetail=" + feedbackDetail + ", feedbackDeviceNo=" + feedbackDeviceNo
				+ ", feedbackNumber=" + feedbackNumber + ", questionId=" + questionId + ", optionId=" + optionId + ", isSkip=" + isSkip
				+ ", minAnswerNum=" + minAnswerNum + ", maxAnswerNum=" + maxAnswerNum + ", feedbackcount=" + feedbackCount + ", qiTa=" + qiTa + ", options="
				+ options + ", id=" + id + "]";
	}

}
