package com.lanvaro.beans;

/**
 * One region of a chromosome: its line id and its start and end positions. Regions sort by start,
 * as the binary search over the data positions needs.
 */
public class RegionData implements Comparable<RegionData> {
	private int id;
	private int start;
	private int end;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getStart() {
		return start;
	}
	public void setStart(int start) {
		this.start = start;
	}
	public int getEnd() {
		return end;
	}
	public void setEnd(int end) {
		this.end = end;
	}
	public int compareTo(RegionData o) {
		return Integer.compare(start, o.start);
	}
}
