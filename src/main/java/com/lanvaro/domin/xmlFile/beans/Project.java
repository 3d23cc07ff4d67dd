/*
 * Plain bean: a no-argument constructor and a getter and setter per field, the shape XMLEncoder
 * needs to write and read it. Unset fields keep Java defaults: null, false and 0.
 */
package com.lanvaro.domin.xmlFile.beans;

/**
 * One project entry of the workspace file written by CreateXmlFile.
 */
public class Project {
	private String projectname;
	private String typename;
	private boolean open;
	private int index;
	public String getProjectname() {
		return projectname;
	}
	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public boolean isOpen() {
		return open;
	}
	public void setOpen(boolean open) {
		this.open = open;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
}
