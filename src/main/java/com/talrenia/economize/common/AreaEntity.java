package com.talrenia.economize.common;

import java.io.Serializable;

/**
 * Area of a location fix, stored by LocationManager as JSON. Only the name is filled, from the
 * country name of the fix.
 */
public class AreaEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;

	public AreaEntity() {

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
