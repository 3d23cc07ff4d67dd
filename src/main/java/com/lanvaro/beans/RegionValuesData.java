package com.lanvaro.beans;

/**
 * The value counted for one region, by the region's line id. Values sort by id, so they come back
 * in the order of the region lines.
 */
public class RegionValuesData implements Comparable<RegionValuesData> {
	private int id;
	private int value;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public int compareTo(RegionValuesData o) {
		return Integer.compare(id, o.id);
	}
}
