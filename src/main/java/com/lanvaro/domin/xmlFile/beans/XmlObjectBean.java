package com.lanvaro.domin.xmlFile.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The workspace: the list of projects that CreateXmlFile writes with XMLEncoder.
 */
public class XmlObjectBean {
	private List<Project> projects;
	/**
	 * Starts an empty project list.
	 */
	public void create() {
		projects = new ArrayList<Project>();
	}
	public void addproject(Project project) {
		projects.add(project);
	}
	public List<Project> getProjects() {
		return projects;
	}
	public void setProjects(List<Project> projects) {
		this.projects = projects;
	}
}
