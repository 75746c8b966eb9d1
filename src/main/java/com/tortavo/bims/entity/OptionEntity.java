/*
 * Represents one selectable option with an id, a number string, a title, a feedback count and a
 * checked flag, using plain accessors and a toString that prints all five.
 */
package com.tortavo.bims.entity;

public class OptionEntity {
	private int id;
	/**
	 * Starts unchecked; setChecked overwrites it with no link to any other option, so any
	 * single-choice rule rests with callers.
	 */
	private boolean checked = false;
	private String number;
	private String title;
	private int feedbackCount;

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChecked(boolean isChecked) {
		this.checked = isChecked;
	}

	public boolean isChecked() {
		return checked;
	}

	public int getId() {
		return id;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setFeedbackCount(int feedbackCount) {
		this.feedbackCount = feedbackCount;
	}

	public String getTitle() {
		return title;
	}

	public String getNumber() {
		return number;
	}

	public int getFeedbackCount() {
		return feedbackCount;
	}

	@Override
	public String toString() {
		return "OptionEntity [id=" + id + ", title=" + title + ", number=" + number + ", feedbackCount=" + feedbackCount + ", isChecked=" + checked + "]";
	}
}
