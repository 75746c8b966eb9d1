/*
 * Pairs a text label with a checked flag that starts false; both are set and read directly.
 */
package com.tortavo.bims.entity;

public class StatusEntity {
	private boolean checked = false;
	private String label;

	public void setLabel(String label) {
		this.label = label;
	}

	public void setChecked(boolean isChecked) {
		this.checked = isChecked;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getLabel() {
		return label;
	}
}
