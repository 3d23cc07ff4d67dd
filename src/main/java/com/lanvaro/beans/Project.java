/*
 * Plain data holder for one project. It keeps a name, a list of table names, a list of Swing table
 * models, an index for the current table, and the species and column settings for the region and
 * sample data. The column settings are stored as strings, unlike the int column indices kept in
 * AllTypeBean. Nothing in this class links the two lists or the index, so callers must keep them
 * consistent.
 */
package com.lanvaro.beans;

import java.util.List;

import javax.swing.table.DefaultTableModel;

public class Project {
    private String name;//项目名称
    private List<String> tablename;//项目中的表格名称
    private List<DefaultTableModel> table;//项目中的表格数据
    private int index;//当前项目中的表格索引
    private String species;//项目所属物种
    private String regionchromcolumn;//染色体
    private String regionstartcolumn;//开始位置
    private String regionendcolumn;//终止位置
    private String startdatacolumn;//项目表格中样品数据开始的列

    public String getSpecies() {
        return species;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public String getRegionchromcolumn() {
        return regionchromcolumn;
    }

    public void setRegionchromcolumn(String regionchromcolumn) {
        this.regionchromcolumn = regionchromcolumn;
    }

    public String getRegionstartcolumn() {
        return regionstartcolumn;
    }

    public void setRegionstartcolumn(String regionstartcolumn) {
        this.regionstartcolumn = regionstartcolumn;
    }

    public String getRegionendcolumn() {
        return regionendcolumn;
    }

    public void setRegionendcolumn(String regionendcolumn) {
        this.regionendcolumn = regionendcolumn;
    }

    public String getStartdatacolumn() {
        return startdatacolumn;
    }

    public void setStartdatacolumn(String startdatacolumn) {
        this.startdatacolumn = startdatacolumn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list object held by the project itself, so a caller that adds or removes names
     * changes the project directly.
     */
    public List<String> getTablename() {
        return tablename;
    }

    public void setTablename(List<String> tablename) {
        this.tablename = tablename;
    }

    /**
     * The same applies to the table models: changes made through this list change the project's
     * tables.
     */
    public List<DefaultTableModel> getTable() {
        return table;
    }

    public void setTable(List<DefaultTableModel> table) {
        this.table = table;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The value is stored without being checked against the size of either list.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
