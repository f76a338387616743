/*
 * Serializable description of one ad image: url, pixel size, imgtype and language. SelfAdData
 * filters on imgtype, selecting "l" images and excluding "p" ones.
 */
package com.prirara.lib.data;

import java.io.Serializable;

public class SelfImageInfo  implements Serializable{
	public String imgurl;
	public int height;
	public int width;
	public String imgtype;
	public String language;

	@Override
	public String toString() {
		return new StringBuffer().append("[type]=").append(imgtype).append(" [width]=").append(width).append(" [height]=")
				.append(height).toString();
	}
}
