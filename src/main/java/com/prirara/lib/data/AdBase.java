/*
 * Serializable holder of a name and a type string. The constructor takes name before type.
 */
package com.prirara.lib.data;

import java.io.Serializable;

public class AdBase implements Serializable {

	public String type;
	public String name;
	public AdBase(String name, String type) {
		this.type = type;
		this.name = name;
	}


}
